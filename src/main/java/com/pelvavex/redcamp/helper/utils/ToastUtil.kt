/*
 * The four levels differ only in name; each shows the same plain Toast. Any duration other than
 * LENGTH_LONG, such as 3000, is shown as LENGTH_SHORT.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context
import android.widget.Toast

/**
 * 提示：普通、警告、错误、成功
 */
object ToastUtil {

    fun info(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    fun warning(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    fun error(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    fun success(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    private fun show(context: Context, msg: CharSequence, duration: Int) {
        Toast.makeText(context, msg, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
