// Stands in for the document view of YCWebView (com.ycbjie.webviewlib; on no registry this build
// reaches; on a device it renders office files through the X5 core). The screens only place it
// and stop it when they close; with no document engine it shows nothing, and stop() clears it.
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

    /** Ends the shown document. */
    public void stop() {
        removeAllViews();
    }
}
