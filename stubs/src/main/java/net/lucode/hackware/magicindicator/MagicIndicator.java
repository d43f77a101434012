// Stands in for MagicIndicator's tab-strip view (net.lucode.hackware.magicindicator, on no registry this
// build reaches), as the room and news layouts hold it. A plain FrameLayout: the screens that fill it
// with a navigator come with their own issue, and with them the members they call.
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
