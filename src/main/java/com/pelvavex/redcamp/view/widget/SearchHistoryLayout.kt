/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * would pass the right edge. onMeasure runs the same wrapping rule as onLayout to size itself from
 * the widest row and the summed row heights, plus padding.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 搜索历史：子控件（历史词）从左到右排列，一行放不下时换行
 */
class SearchHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 词与词、行与行之间的间距
    var spacing = (8 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an unspecified width there is no limit, so every child stays on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var lineHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // x > 0 keeps a child wider than the row on a row of its own instead of leaving an
            // empty row before it. With maxWidth 300, spacing 8 and three 120 px children, the
            // third would end at 376, so it wraps and the height becomes two rows plus 8.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing
                x = 0
                lineHeight = 0
            }
            x += w + spacing
            // Subtracting spacing leaves out the gap after the row's last child.
            width = maxOf(width, x - spacing)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            // Same rule as in onMeasure, but checked against the width actually assigned, counted
            // from the left padding.
            if (x > paddingLeft && x + w > maxRight) {
                y += lineHeight + spacing
                x = paddingLeft
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w + spacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
