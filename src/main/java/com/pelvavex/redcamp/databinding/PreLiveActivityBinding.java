/*
 * Declares the views and the two bindable variables of the pre_live_activity layout, and provides
 * static inflate and bind entry points for it. A concrete subclass implements setPresenter and
 * setVm, while the getters here only return the stored fields. Every inflate and bind overload
 * resolves to that same layout resource and uses the default binding component unless one is
 * passed in.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PreLiveActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView preLiveCoverIv;

    @NonNull
    public final ImageView preLiveStartPlayIv;

    @NonNull
    public final MagicIndicator preLiveTab;

    @NonNull
    public final ImageView preLiveWhiteBackIv;

    @NonNull
    public final AliyunVodPlayerView videoView;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public Presenter mPresenter;

    @Bindable
    public PreLiveActViewModel mVm;

    /**
     * Stores views that were already resolved from the layout; _localFieldCount is the number of
     * observed fields the subclass uses.
     */
    public PreLiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frContainer, ImageView preLiveCoverIv, ImageView preLiveStartPlayIv,
            MagicIndicator preLiveTab, ImageView preLiveWhiteBackIv, AliyunVodPlayerView videoView,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frContainer = frContainer;
        this.preLiveCoverIv = preLiveCoverIv;
        this.preLiveStartPlayIv = preLiveStartPlayIv;
        this.preLiveTab = preLiveTab;
        this.preLiveWhiteBackIv = preLiveWhiteBackIv;
        this.videoView = videoView;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the subclass; getPresenter returns whatever value ends up in mPresenter.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implemented by the subclass; getVm returns whatever value ends up in mVm.
     */
    public abstract void setVm(@Nullable PreLiveActViewModel Vm);

    @Nullable
    public PreLiveActViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PreLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the component from DataBindingUtil's default, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.pre_live_activity and returns its binding cast to this
        // type; when attachToRoot is true, the view is added to root.
        return ViewDataBinding.<PreLiveActivityBinding>inflateInternal(inflater, R.layout.pre_live_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PreLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a view tree itself.
        return ViewDataBinding.<PreLiveActivityBinding>inflateInternal(inflater, R.layout.pre_live_activity, null, false, component);
    }

    public static PreLiveActivityBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreLiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from pre_live_activity, because the result is cast to
        // this binding type.
        return (PreLiveActivityBinding)bind(component, view, R.layout.pre_live_activity);
    }
}
