// Stands in for the web view of YCWebView (com.ycbjie.webviewlib, over Tencent's X5 engine; on no
// registry this build reaches). The layouts only place it: a plain WebView of the platform.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
