/*
 * Pager tab title that keeps the parent's colour blending and also scales itself with the page
 * swipe, from 0.75 when unselected up to 1 when selected.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tab 标题：颜色随翻页在 normalColor 与 selectedColor 间过渡，同时放大到选中、缩小到未选中（minScale）
 */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    private val minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // enterPercent 0.5 gives 0.75 + 0.25 x 0.5 = 0.875; at 1 the title is full size.
        val scale = minScale + (1f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // The reverse of onEnter: leavePercent 0.5 gives 0.875, and 1 shrinks the title back to
        // 0.75.
        val scale = 1f + (minScale - 1f) * leavePercent
        scaleX = scale
        scaleY = scale
    }
}
