/*
 * Takes no arguments; the page itself knows which request to repeat.
 */
package com.pelvavex.redcamp.helper.network

/**
 * 状态布局（layout_state）点击重试时回调，由页面重新请求数据
 */
interface LoadingInterface {
    fun onRefresh()
}
