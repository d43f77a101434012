/*
 * Text view that, once countDown runs, disables itself and shows the seconds left, ticking once a
 * second on the view's own handler until it restores its earlier text and re-enables.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 获取验证码按钮：countDown() 后 60 秒内不可点，显示剩余秒数，结束后恢复原文字
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var seconds = 60

    private var left = 0
    private var normalText: CharSequence? = null

    private val tick = object : Runnable {
        override fun run() {
            // With seconds at 60 the label reads 60s down to 1s and the run after 1s restores the
            // text; seconds at 0 restores at once.
            if (left <= 0) {
                text = normalText
                isEnabled = true
                return
            }
            text = "${left}s"
            left--
            postDelayed(this, 1000)
        }
    }

    fun countDown() {
        // A running count leaves the view disabled, so repeated calls are ignored until it ends.
        if (!isEnabled) return
        normalText = text
        isEnabled = false
        left = seconds
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
