// Stands in for the base view of the QR-code scanner (com.pelvavex.mini.scanbar, a camera library that
// is not in this repository): a camera device. Plain: the scan screen, which calls the scanner, comes
// with its own issue.
package com.pelvavex.mini.scanbar.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
