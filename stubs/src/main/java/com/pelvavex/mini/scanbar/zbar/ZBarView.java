// Stands in for the scanner's camera view that scan_activity holds (com.pelvavex.mini.scanbar, a
// camera library that is not in this repository). Plain, like its base QRCodeView.
package com.pelvavex.mini.scanbar.zbar;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvavex.mini.scanbar.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context) {
        super(context);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
