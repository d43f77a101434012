/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (net.lucode.hackware.magicindicator,
 * served by no registry this build reaches): a text title in normalColor that turns to
 * selectedColor as the pager moves onto it, and back as it moves away.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /**
     * This stub sets the colour on selection, whereas the library's ColorTransitionPagerTitleView
     * leaves onSelected and onDeselected empty and changes colour only in onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }

    /** The colour a fraction of the way from one colour to the other, channel by channel. */
    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                mix(Color.alpha(from), Color.alpha(to), fraction),
                mix(Color.red(from), Color.red(to), fraction),
                mix(Color.green(from), Color.green(to), fraction),
                mix(Color.blue(from), Color.blue(to), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
