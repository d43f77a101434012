// Stands in for the document view of YCWebView (com.ycbjie.webviewlib; on no registry this build
// reaches). The layouts only place it: an empty frame.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FileReaderView extends FrameLayout {

    public FileReaderView(Context context) {
        super(context);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
