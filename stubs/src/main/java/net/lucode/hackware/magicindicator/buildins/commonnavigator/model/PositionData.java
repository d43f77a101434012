/*
 * Stand-in for MagicIndicator's title position (net.lucode.hackware.magicindicator, served by no
 * registry this build reaches): a title's bounds inside the navigator, in px.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
