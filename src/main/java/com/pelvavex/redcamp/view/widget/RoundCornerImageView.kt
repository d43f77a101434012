/*
 * Image view clipped through its outline to a rounded rectangle with a 4dp corner radius, so the
 * loaded image itself needs no reshaping.
 */
package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：按 4dp 圆角裁剪（列表封面图，图片由 DataBindingUtil.loadImage 加载）
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = 4 * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read each time the outline is built, so the rounding fits
                // the view's current size.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without clipToOutline the outline would shape only shadows, not clip the drawn image.
        clipToOutline = true
    }
}
