/*
 * Needs an Activity context with a focused view, otherwise it returns without doing anything. It
 * hides the keyboard through the focused view's window token.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘：HideShowSoftKey 收起当前页面弹出的软键盘
 */
object SoftKeyBoardListener {

    @JvmStatic
    fun HideShowSoftKey(context: Context) {
        val view = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
