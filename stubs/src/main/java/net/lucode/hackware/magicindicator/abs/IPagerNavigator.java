/*
 * Stand-in for MagicIndicator's navigator contract (net.lucode.hackware.magicindicator, served by
 * no registry this build reaches): what MagicIndicator hands the pager's events to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is shown in a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** The adapter's data changed: the views are built again. */
    void notifyDataSetChanged();
}
