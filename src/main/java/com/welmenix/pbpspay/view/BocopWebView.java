/*
 * Wraps WebView so that every instance, whether built from XML with or without a default style,
 * gets the same settings, clients and back-key handling through initWebSettings. Data goes from
 * native code to the page in setValueToHtml, as a javascript: URL that calls the page's
 * getFromAndroid function. Data comes back when page script calls android.runOnAndroidJS, which
 * posts a message with what 1 to the view's handler. That handler runs on the thread it was
 * created on and stores the message's Bundle in receivedBundle, which getValueFromHtml returns.
 */
package com.welmenix.pbpspay.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bocsoft.ofa.utils.NetUtils;

import java.lang.ref.WeakReference;

/**
 * 自定义webView的封装
 * <p>
 * 继承自系统的WebView，设置WebView通用属性，定义WebViewClient来确保不会拉起系统自带浏览器
 * <p>
 */
@SuppressLint("SetJavaScriptEnabled")
public class BocopWebView extends WebView {

    /**
     * 上下文
     */
    public Context context;

    // 接收WEBview执行JS及传递数值并执行代码的handler
    public WebViewHandler handler = new WebViewHandler(this);
    // 原生与WebView交互数据对象
    public Bundle receivedBundle;
    /**
     * Holds the last value sent to the page through setValueToHtml, and an empty string before the
     * first call.
     */
    public String htmlValue = "";
    // 加载JS代码
    public JsBridge jsBridge = new JsBridge();

    // 重写Handler
    public static class WebViewHandler extends Handler {
        /**
         * A weak reference, so messages still waiting in the queue do not keep the view alive.
         */
        public WeakReference<BocopWebView> viewRef;

        public WebViewHandler(BocopWebView view) {
            viewRef = new WeakReference<BocopWebView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the view has been garbage collected.
            BocopWebView webView = viewRef.get();
            // 当addJavascriptInterface的时候
            switch (msg.what) {
                // 1 is the what value that JsBridge.runOnAndroidJS posts; any other value is
                // ignored.
                case 1:
                    // Replaces the previous bundle, so only the most recent value from the page is
                    // kept; its text is under the key "str".
                    webView.receivedBundle = msg.getData();
                    Toast.makeText(getHostContext(webView), "Test msg wahahahaha!!!", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BocopWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Field initializers such as handler and jsBridge have already run after super returned,
        // and context is set here before initWebSettings, which needs both.
        this.context = context;
        initWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BocopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebSettings();
    }


    private void initWebSettings() {
        WebSettings webSettings = getSettings();

        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript脚本
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setSavePassword(false);// 防止网站的密码被获取
        webSettings.setBuiltInZoomControls(true);// 用于设置显示放大缩小的控件
        // The network check runs once at construction, so the chosen cache mode stays the same if
        // connectivity changes later.
        if (NetUtils.checkNet(context)) {
            webSettings.setCacheMode(-1);// 默认的缓存模式
        } else {
            webSettings.setCacheMode(1);// 优先读取本地缓存，没有缓存时才请求网络
        }

        // Page script reaches the bridge as window.android, and only methods marked
        // @JavascriptInterface are visible to it.
        addJavascriptInterface(jsBridge, "android");
        setupWebViewClient();
        setupChromeClient();
        setupKeyListener();
    }

    /**
     * 设置WebView自己拦截网页跳转，而不是交给系统处理
     */
    private void setupWebViewClient() {
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps link navigation inside the
                // app instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }


    private void setupChromeClient() {
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // Shows the page's alert() message in a native dialog built with the context
                // passed to the constructor.
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext(BocopWebView.this));
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The page's script stays blocked until the JsResult is confirmed
                                // or cancelled, so every path out of the dialog must resolve it.
                                result.confirm();
                            }
                        });
                // With no back-key or outside-touch dismissal, the only way out is a button, so
                // the JsResult is always resolved.
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // Same pattern as the alert, except that OK maps to a true return value of the
                // page's confirm() and Cancel to false.
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext(BocopWebView.this));
                builder.setTitle("confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                result.cancel();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
    }

    /**
     * 设置WebView键盘监听，可以捕获返回键的监听，实现通过按返回键使页面返回上一次访问页面的功能
     */
    private void setupKeyListener() {
        this.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half is handled, so one back press moves back one page; when
                // there is no history the event is passed on and the host screen handles it.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && BocopWebView.this.canGoBack()) {
                    BocopWebView.this.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    public Bundle getValueFromHtml() {
        // Registers the bridge again under the same name, then returns whatever the handler last
        // stored; the result is null until the page has called runOnAndroidJS and the message has
        // been handled.
        addJavascriptInterface(jsBridge, "android");
        return receivedBundle;
    }

    // 加载url
    @Override
    public void loadUrl(String newUrl) {
        // Delegates unchanged, so any loadUrl call, including the javascript: ones, takes the
        // normal WebView path.
        super.loadUrl(newUrl);
    }

    // 设置传入页面的值并执行JS代码
    public void setValueToHtml(String valueToSet) {
        this.htmlValue = valueToSet;
        Toast.makeText(this.context, valueToSet, Toast.LENGTH_LONG).show();
        // 转义后放入JS字符串字面量，防止脚本注入
        String escaped = valueToSet == null ? null : valueToSet.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // The value is escaped to fit inside a single-quoted script string; for example a'b
        // becomes a\'b and a line break becomes \n. A null value yields escaped null, which string
        // concatenation turns into the literal text null.
        loadUrl("javascript:getFromAndroid('" + escaped + "')");
    }

    // 提供给JS调用
    public class JsBridge {

        /**
         * Called from the page on a WebView background thread, so it only packs a message and
         * leaves the work to the handler.
         */
        @JavascriptInterface
        public void runOnAndroidJS(String str) {
            // 触发handler去告诉原生发生数据变动
            Message msg = new Message();
            msg.what = 1;
            Bundle data = new Bundle();
            data.putString("str", str);
            msg.setData(data);

            // Sends the message to the handler's own thread, where handleMessage sets
            // receivedBundle.
            handler.sendMessage(msg);
        }
    }

    /**
     * Static accessors that let the nested static handler and outside code reach per-instance
     * state.
     */
    public static Context getHostContext(BocopWebView webview) {
        return webview.context;
    }

    public static WebViewHandler getJsHandler(BocopWebView webview) {
        return webview.handler;
    }
}
