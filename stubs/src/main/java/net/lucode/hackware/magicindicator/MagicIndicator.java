/*
 * Stand-in for net.lucode.hackware.magicindicator.MagicIndicator (MagicIndicator, served only by
 * JitPack, not by Maven Central): the tab-indicator container that the layouts hold. Plain: the
 * bindings only show or hide it; the navigators that draw the tabs come with the screens.
 */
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
