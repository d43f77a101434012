/*
 * Base for every fragment. Registration with EventBus lasts from onCreate to onDestroy, longer
 * than the view. onViewCreated inflates nothing itself but sets up the status bar, runs initView,
 * marks the view prepared and then either loads at once or defers to lazyLoad. Visibility is
 * tracked from both the pager hint and hide/show. A lazy fragment loads only when prepared and
 * visible are both true and hasLoadOnce is still false.
 */
package com.pelvavex.redcamp.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvavex.redcamp.BR;

import org.greenrobot.eventbus.EventBus;

/**
 * 碎片基类：绑定布局（presenter 为碎片自己）、initView 后即 isPrepared；普通碎片随即加载一次数据，
 * 懒加载碎片（isLazyLoad）在可见时（ViewPager 的 setUserVisibleHint、hide/show）调用 lazyLoad
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements Presenter {

    public B mBinding;
    public Context mContext;
    public ImmersionBar mImmersionBar;

    /** shown to the user: the pager's current page and not hidden */
    protected boolean visible;
    /** set by lazyLoad once the first load has run */
    protected boolean hasLoadOnce;

    /**
     * True only between onViewCreated and onDestroyView, so lazyLoad never calls loadData without
     * a view.
     */
    private boolean prepared;
    /**
     * Read in onViewCreated, so setLazyLoad has to be called before the view is created to affect
     * the first load.
     */
    private boolean lazyLoad;
    // fragments leave the status bar to their activity unless they turn this on
    private boolean immersionBarEnabled = false;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData(boolean isRefresh);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to container here, because the fragment manager adds it.
        mBinding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setVariable(BR.presenter, this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initView();
        prepared = true;
        // A pager can deliver setUserVisibleHint before the view exists, and lazyLoad then returns
        // early because prepared is false. Recomputing visible here and calling lazyLoad covers
        // that case.
        visible = getUserVisibleHint() && !isHidden();
        if (lazyLoad) {
            lazyLoad();
        } else {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        // While the view is gone, visibility changes cannot trigger a load.
        prepared = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment that the pager shows but that is hidden counts as not visible.
        onVisibilityChanged(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden && getUserVisibleHint());
        // The status bar is restyled only when the fragment is shown again after its view exists.
        if (!hidden && prepared && immersionBarEnabled) {
            initImmersionBar();
        }
    }

    private void onVisibilityChanged(boolean nowVisible) {
        visible = nowVisible;
        // Example: swiping to a lazy page sets visible to true and calls lazyLoad; if its view is
        // not ready yet nothing happens, and onViewCreated makes the call later.
        if (visible && lazyLoad) {
            lazyLoad();
        }
    }

    /**
     * A lazy page's first load: once, when its view is ready and it is shown.
     */
    public void lazyLoad() {
        // hasLoadOnce is not reset in onDestroyView, so a lazy fragment whose view is rebuilt does
        // not load again through this path.
        if (prepared && visible && !hasLoadOnce) {
            hasLoadOnce = true;
            loadData(true);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public boolean getLazyLoad() {
        return lazyLoad;
    }

    public void setLazyLoad(boolean lazy) {
        lazyLoad = lazy;
    }

    /**
     * Creates mImmersionBar; when enabled, gives the page a white status bar with dark icons that
     * the content does not cover.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        if (immersionBarEnabled) {
            mImmersionBar.statusBarColor(android.R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    public void setImmersionBarEnabled(boolean enabled) {
        immersionBarEnabled = enabled;
    }

    @Override
    public void onClick(@Nullable View v) {
    }

    /**
     * The argument under key, or defaultValue when the arguments have none.
     */
    @SuppressWarnings("unchecked")
    public <T> T autoWired(String key, T defaultValue) {
        Bundle arguments = getArguments();
        // A missing or null argument gives defaultValue, and the unchecked cast leaves a type
        // mismatch to fail at the caller.
        Object value = arguments == null ? null : arguments.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
