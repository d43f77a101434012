// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, served by
// no registry): inflates and binds the processed layouts through the generated mappers. The app ships
// the merged mapper androidx.databinding.DataBinderMapperImpl, which this runtime (built before the
// app) loads by name; the mappers that it and its dependencies list in collectDependencies() are
// asked in turn.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {

    /** The app's generated merged mapper. */
    static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** No default component is ever set: the app has no instance binding adapters. */
    public static DataBindingComponent getDefaultComponent() {
        // The library returns the component last passed to setDefaultComponent; this stub has no
        // such setter, so every caller gets null.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        if (parent != null && attachToParent) {
            int before = parent.getChildCount();
            inflater.inflate(layoutId, parent, true);
            return bindAdded(bindingComponent, parent, before, layoutId);
        }
        return bind(bindingComponent, inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** Sets the activity's content to layoutId and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(getDefaultComponent(), content, 0, layoutId);
    }

    /** The binding of a root view inflated from a processed layout, made if it has none yet. */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        int layoutId = 0;
        if (tag instanceof String) {
            for (DataBinderMapper mapper : mappers()) {
                layoutId = mapper.getLayoutId((String) tag);
                if (layoutId != 0) {
                    break;
                }
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(getDefaultComponent(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        // Unlike the library, whose bind(component, root, layoutId) goes straight to its mapper,
        // this stub first hands back a binding already tagged on root.
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        for (DataBinderMapper mapper : mappers()) {
            binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                break;
            }
        }
        return (T) binding;
    }

    /** The binding of the root view, or null when it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** Binds the views that inflating layoutId added to parent after its first `before` children. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent bindingComponent, ViewGroup parent,
            int before, int layoutId) {
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(before), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(before + i);
        }
        ViewDataBinding binding = null;
        for (DataBinderMapper mapper : mappers()) {
            binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                break;
            }
        }
        return (T) binding;
    }

    /** The app's mapper and every mapper it depends on, directly or not, each once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            DataBinderMapper appMapper;
            try {
                appMapper = (DataBinderMapper) Class.forName(APP_MAPPER, true, DataBindingUtil.class.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's data-binding mapper " + APP_MAPPER + " can't be made", e);
            }
            List<DataBinderMapper> mappers = new ArrayList<>();
            addWithDependencies(appMapper, mappers, new HashSet<Class<?>>());
            sMappers = mappers;
        }
        return sMappers;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> mappers,
            Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(dependency, mappers, seen);
        }
    }
}
