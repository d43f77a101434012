/*
 * Seek bar that draws a played/total label, such as 01:05/03:20, centred on its thumb. Callers
 * push both values in seconds through setThumbValue, which redraws; onDraw lets the seek bar draw
 * first, then paints the label over the thumb.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 音频播放进度条：滑块上显示 "已播放/总时长"（mm:ss），时间以秒为单位
 */
class AudioSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var currentTime = 0
        private set

    var duration = 0
        private set

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10 * resources.displayMetrics.scaledDensity
    }

    val thumbText: String
        get() = "${formatTime(currentTime)}/${formatTime(duration)}"

    fun setThumbValue(current: Int, total: Int) {
        currentTime = current
        duration = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = thumb?.bounds ?: return
        // the thumb's bounds are relative to the track, which starts at the left padding
        val x = paddingLeft - thumbOffset + bounds.exactCenterX()
        // Shifting by half of ascent plus descent centres the glyphs on the thumb's middle instead
        // of sitting them on the baseline; ascent is negative, so with ascent -10 and descent 3
        // the baseline moves down 3.5 px.
        val y = paddingTop + bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(thumbText, x, y, textPaint)
    }

    /**
     * Whole minutes, then the remaining seconds: 125 gives 02:05.
     */
    private fun formatTime(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
