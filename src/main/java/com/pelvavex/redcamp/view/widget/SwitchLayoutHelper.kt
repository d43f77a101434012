/*
 * Drives a QMUIEmptyView over the content: show(true) for loading, hide to reveal the content, and
 * a failure state whose button reruns the given action.
 */
package com.pelvavex.redcamp.view.widget

import com.pelvavex.redcamp.helper.network.NetError
import com.qmuiteam.qmui.widget.QMUIEmptyView

/**
 * 在内容上切换 加载中 / 失败重试 / 隐藏
 */
class SwitchLayoutHelper(private val emptyView: QMUIEmptyView) {

    fun showLoading() = emptyView.show(true)

    fun hideLoading() = emptyView.hide()

    // 失败原因和“重试”按钮，点了先回到加载中再重试
    fun setRetryView(error: NetError, retry: () -> Unit) {
        emptyView.show(false, error.message, null, "重试") {
            showLoading()
            retry()
        }
    }
}
