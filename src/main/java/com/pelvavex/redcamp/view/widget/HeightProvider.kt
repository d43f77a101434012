/*
 * Tracks the soft keyboard's height by listening for global layout on the activity's decor view
 * and comparing its height with the visible window frame. init registers the listener once, and
 * the HeightListener is told only when the height changes.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘高度：窗口可见区域比根视图少出的部分
 */
class HeightProvider(private val activity: Activity?) : ViewTreeObserver.OnGlobalLayoutListener {

    interface HeightListener {
        fun onHeightChanged(height: Int, rect: Rect?)
    }

    private var listener: HeightListener? = null
    private var root: View? = null
    private var height = 0

    fun setHeightListener(listener: HeightListener): HeightProvider {
        this.listener = listener
        return this
    }

    fun init(): HeightProvider {
        if (root == null) {
            // A null activity leaves root null, so onGlobalLayout does nothing and a later init
            // tries again.
            root = activity?.window?.decorView
            root?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
        return this
    }

    fun isKeyboardShowing(): Boolean = height > 0

    override fun onGlobalLayout() {
        val view = root ?: return
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        // 少于根视图四分之一的差是状态栏、导航栏，不是键盘
        val h = (view.height - rect.bottom).let { if (it > view.height / 4) it else 0 }
        if (h != height) {
            height = h
            listener?.onHeightChanged(h, rect)
        }
    }
}
