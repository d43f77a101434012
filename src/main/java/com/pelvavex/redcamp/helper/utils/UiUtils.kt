package com.pelvavex.redcamp.helper.utils

import android.content.Context

object UiUtils {

    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
