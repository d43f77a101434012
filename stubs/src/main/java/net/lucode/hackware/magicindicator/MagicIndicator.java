// Stands in for the tab indicator of MagicIndicator (net.lucode.hackware.magicindicator; on no
// registry this build reaches). The layouts only place it: an empty frame.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
