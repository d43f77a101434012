// Stands in for YCWebView's MyX5WebViewClient (com.ycbjie.webviewlib; on no registry this build
// reaches): the page client the web screens subclass; it behaves as X5WebViewClient.
package com.ycbjie.webviewlib;

import android.content.Context;

public class MyX5WebViewClient extends X5WebViewClient {

    public MyX5WebViewClient(BridgeWebView webView, Context context) {
        super(webView, context);
    }
}
