/*
 * Stand-in for com.ycbjie.webviewlib.X5WebView (YCWebView over Tencent's X5 engine, served by no
 * registry): a plain platform WebView. The bindings only show or hide it; the bridge, clients and
 * settings that the web screens use come with those screens.
 */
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
