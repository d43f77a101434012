// Stands in for YCWebView's MyX5WebChromeClient (com.ycbjie.webviewlib; on no registry this build
// reaches): the chrome client the full-screen web screen sets; it behaves as X5WebChromeClient.
package com.ycbjie.webviewlib;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class MyX5WebChromeClient extends X5WebChromeClient {

    public MyX5WebChromeClient(WebView webView, Activity activity) {
        super(webView, activity);
    }
}
