/*
 * Stands in for YCWebView's X5WebViewClient (com.ycbjie.webviewlib; on no registry this build
 * reaches): the page client of a BridgeWebView. It puts the JS bridge into each loaded page and
 * tells the screen's InterWebListener that the page has loaded or failed. Links load in the view.
 */
package com.ycbjie.webviewlib;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {

    protected final BridgeWebView mWebView;
    protected final Context mContext;
    private InterWebListener mWebListener;

    public X5WebViewClient(BridgeWebView webView, Context context) {
        mWebView = webView;
        mContext = context;
    }

    public InterWebListener getWebListener() {
        return mWebListener;
    }

    public void setWebListener(InterWebListener listener) {
        mWebListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.injectBridge();
        if (mWebListener != null) {
            mWebListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mWebListener != null) {
            mWebListener.showErrorView(errorCode);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mWebListener != null && request != null && request.isForMainFrame()) {
            mWebListener.showErrorView(error == null ? ERROR_UNKNOWN : error.getErrorCode());
        }
    }
}
