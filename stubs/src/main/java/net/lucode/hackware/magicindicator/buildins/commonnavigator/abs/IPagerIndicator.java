/*
 * Stand-in for MagicIndicator's indicator contract (net.lucode.hackware.magicindicator, served by
 * no registry this build reaches): the mark under the titles, told where the titles lie and how the
 * pager moves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
