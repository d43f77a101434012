/*
 * message falls back to toString when the throwable has no message.
 */
package com.pelvavex.redcamp.helper.network

/**
 * 界面上显示的失败：原因和类型（5：直播课堂）
 */
class NetError(val error: Throwable, val type: Int) {
    val message: String get() = error.message ?: error.toString()
}
