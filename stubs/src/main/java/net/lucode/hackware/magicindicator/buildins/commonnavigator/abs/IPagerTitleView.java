/*
 * Stand-in for MagicIndicator's title-view contract (net.lucode.hackware.magicindicator, served by
 * no registry this build reaches). CommonNavigator tells each title whether it is selected, and how
 * far a page swipe has moved onto (enter) or away from (leave) it, as a fraction 0..1.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
