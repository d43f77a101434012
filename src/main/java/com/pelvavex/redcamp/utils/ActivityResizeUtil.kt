/*
 * Watches layout changes on the content's first child and sets its height to the visible window
 * area whenever a keyboard takes space.
 */
package com.pelvavex.redcamp.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 全屏或沉浸式状态栏下软键盘弹出时，把内容区的高度缩到可见区域，输入框不被键盘挡住
 */
object ActivityResizeUtil {

    fun assistActivity(content: View) {
        // content must be a FrameLayout, or the cast throws; with no child nothing is attached.
        val child = (content as FrameLayout).getChildAt(0) ?: return
        var usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            child.getWindowVisibleDisplayFrame(r)
            val usableHeight = r.bottom - r.top
            if (usableHeight != usableHeightPrevious) {
                // For example, with a full height of 2000 and a visible height of 1200, the 800
                // difference exceeds 500, so the height becomes 1200.
                val fullHeight = child.rootView.height
                // 可见区域比整屏少出四分之一以上时，认为键盘已弹出
                child.layoutParams.height =
                    if (fullHeight - usableHeight > fullHeight / 4) usableHeight else ViewGroup.LayoutParams.MATCH_PARENT
                child.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
