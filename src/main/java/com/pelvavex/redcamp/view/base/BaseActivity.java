/*
 * Base for every page. onCreate inflates the layout through data binding with the page as its
 * presenter variable, registers with EventBus when the page declares subscribers, styles the
 * status bar, then calls initView and loadData(true) in that order. onDestroy unregisters.
 * Subclasses supply the layout id, initView and loadData, override onClick, and read their intent
 * extras through autoWired.
 */
package com.pelvavex.redcamp.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvavex.redcamp.BR;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 页面基类：绑定布局（presenter 为页面自己）、沉浸式状态栏、initView，再加载一次数据；
 * 有 @Subscribe 方法的页面在创建时注册 EventBus，销毁时注销
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements Presenter {

    public B mBinding;
    public Context mContext;
    public ImmersionBar mImmersionBar;

    // false: the page sets up its own status bar after super.initImmersionBar()
    private boolean immersionBarEnabled = true;

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Runs once when the page is created, as a refresh (first page); later loads are the page's own.
     */
    public abstract void loadData(boolean isRefresh);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding exists before initView and loadData run, so both can use mBinding.
        mBinding = androidx.databinding.DataBindingUtil.setContentView(this, getLayoutId());
        // A lifecycle owner lets LiveData used in the layout update the views.
        mBinding.setLifecycleOwner(this);
        // Every layout's presenter variable gets the page, so its click bindings end up in the
        // page's onClick.
        mBinding.setVariable(BR.presenter, this);
        // Registration comes before initView and loadData, so events posted during the first load
        // already reach this page.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        // Checked because pages without subscribers were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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

    public boolean getImmersionBarEnabled() {
        return immersionBarEnabled;
    }

    public void setImmersionBarEnabled(boolean enabled) {
        immersionBarEnabled = enabled;
    }

    // false: the page's state (its fragments with it) is not kept for a recreation
    private boolean needSaveBundle = true;

    public void setNeedSaveBundle(boolean need) {
        needSaveBundle = need;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The clear runs after super has written the state, so everything saved, fragment state
        // included, is dropped.
        if (!needSaveBundle) {
            outState.clear();
        }
    }

    @Override
    public void onClick(@Nullable View v) {
    }

    /**
     * The intent's extra under key, or defaultValue when the intent has none.
     */
    @SuppressWarnings("unchecked")
    public <T> T autoWired(String key, T defaultValue) {
        // A present but null extra also gives defaultValue. The cast is unchecked, so a value of
        // another type fails where the caller uses it, not here.
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? defaultValue : (T) value;
    }

    /**
     * EventBus refuses to register an object without @Subscribe methods: true when the page's class
     * or one of its superclasses declares one.
     */
    static boolean hasSubscriber(Object page) {
        // The walk stops at the first class whose name starts with "android", which also covers
        // androidx classes such as AppCompatActivity and Fragment. Example:
        // PartyMemberInfoActivity declares onHandleEvent, so the answer is true; for
        // SearchAuditActivity the walk reaches BaseActivity, stops at AppCompatActivity and
        // returns false. getDeclaredMethods includes private methods.
        for (Class<?> c = page.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
