/*
 * The dialog is built in code: a vertical, centered layout with 20dp padding holding a spinner and
 * the tip. dismissLoadingDialog clears the reference whether or not the dialog was still showing,
 * so a second call does nothing more.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中对话框：同一时间只显示一个，新的替换旧的；提示文字可按 message、msg 或 text 传入
 */
object DialogUtils {

    private var mLoadingDialog: Dialog? = null

    fun showLoadingDialog(
        context: Context,
        cancelable: Boolean = true,
        cancelOutside: Boolean = false,
        message: String = "",
        msg: String = "",
        text: String = ""
    ) {
        dismissLoadingDialog()
        // The first non-empty of message, msg and text wins. An empty message with msg "Saving"
        // shows Saving; if all three are empty, the default text shows.
        val tip = listOf(message, msg, text).firstOrNull { it.isNotEmpty() } ?: "加载中..."
        val padding = UiUtils.dip2px(context, 20f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { this.text = tip })
        }
        mLoadingDialog = Dialog(context).apply {
            setContentView(content)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelOutside)
            show()
        }
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        mLoadingDialog = null
    }
}
