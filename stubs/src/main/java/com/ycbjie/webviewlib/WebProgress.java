// Stands in for the page-load progress bar of YCWebView (com.ycbjie.webviewlib; on no registry this
// build reaches). The layouts only place it: an empty frame.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {

    public WebProgress(Context context) {
        super(context);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
