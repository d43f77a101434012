package com.welmenix.pbpspay.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.welmenix.pbpspay.common.AppConfig;

/**
 * 页面基类：读取配置与参数，创建 Presenter，再建视图、加载页面。
 * 子类覆盖各自用到的步骤（三个页面的写法不同，步骤依次调用）。
 */
public abstract class DTBaseActivity<V, P> extends Activity {
    public P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.init(this);
        readIntentExtras();
        initData();
        presenter = createPresenter();
        initContentView();
        initComponents();
        createWebView();
        initView();
        initViews();
        initWebView();
        loadHomeUrl();
        loadHomePage();
    }

    public void readIntentExtras() {
    }

    public void initData() {
    }

    public void initContentView() {
    }

    public void initComponents() {
    }

    public void createWebView() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initWebView() {
    }

    public void loadHomeUrl() {
    }

    public void loadHomePage() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The address of the page that the web view shows, kept as it starts loading: the bridge's calls
     * come on another thread.
     */
    protected volatile String pageUrl;

    /**
     * Whether the page shown is one of the SDK's own (on AppConfig.serverUrl's host), the only pages
     * that the bridge hands the user's data and payments to.
     */
    protected boolean isOwnPage() {
        return pageUrl != null && Uri.parse(AppConfig.serverUrl).getHost().equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * H5 页面地址（AppConfig.serverUrl + path）
     */
    public String getFullUrl(String path) {
        return AppConfig.serverUrl + path;
    }

    public String buildUrl(String path) {
        return getFullUrl(path);
    }

    /**
     * @param translucentStatus 页面铺到状态栏下
     */
    public void initWindow(boolean translucentStatus) {
        if (translucentStatus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
