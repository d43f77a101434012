/*
 * Stand-in for com.ycbjie.webviewlib.X5WebView (YCWebView over Tencent's X5 engine, served by no
 * registry): a BridgeWebView with the settings a web screen needs (JavaScript, DOM storage, pages
 * fitted to the width), its own X5WebViewClient and X5WebChromeClient. A client of those kinds set
 * later takes over the screen's listener from the one it replaces, so a screen can set its
 * listener first and its own client after.
 */
package com.ycbjie.webviewlib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends BridgeWebView {

    private X5WebViewClient mX5WebViewClient;
    private X5WebChromeClient mX5WebChromeClient;

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        Context context = getContext();
        setWebViewClient(new X5WebViewClient(this, context));
        setWebChromeClient(new X5WebChromeClient(this, context instanceof Activity ? (Activity) context : null));
    }

    public X5WebViewClient getX5WebViewClient() {
        return mX5WebViewClient;
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return mX5WebChromeClient;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (client instanceof X5WebViewClient) {
            X5WebViewClient next = (X5WebViewClient) client;
            if (mX5WebViewClient != null && next.getWebListener() == null) {
                next.setWebListener(mX5WebViewClient.getWebListener());
            }
            mX5WebViewClient = next;
        }
        super.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof X5WebChromeClient) {
            X5WebChromeClient next = (X5WebChromeClient) client;
            if (mX5WebChromeClient != null && next.getWebListener() == null) {
                next.setWebListener(mX5WebChromeClient.getWebListener());
            }
            mX5WebChromeClient = next;
        }
        super.setWebChromeClient(client);
    }
}
