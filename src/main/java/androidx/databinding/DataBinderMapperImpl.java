/*
 * Answers every binding, layout-id and BR-name lookup with nothing (null or 0) and only points the
 * data-binding runtime at one further mapper. Every real lookup is therefore answered by that
 * mapper and by whatever it collects in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The app's merged mapper, which the data-binding runtime loads by this name: it maps nothing
 * itself and hands the runtime the app module's mapper, whose own dependencies follow from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new instance of the other mapper and wraps it in a one-element, immutable
    // list.
    return Collections.<DataBinderMapper>singletonList(new com.pelvavex.redcamp.DataBinderMapperImpl());
  }
}
