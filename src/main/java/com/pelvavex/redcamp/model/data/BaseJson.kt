/*
 * BaseJson is the generic wrapper that every GrowApi and UserApi call returns, with data typed per
 * endpoint.
 */
package com.pelvavex.redcamp.model.data

/**
 * 接口返回的统一格式：code 为 200 时成功，否则 msg 说明原因；data 为具体数据
 */
data class BaseJson<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    fun isSuccess(): Boolean = code == 200

    // 页面也按属性读取（it.isSuccess）
    val isSuccess: Boolean
        /**
         * JvmName renames this getter so it does not clash with the JVM signature of the
         * isSuccess() method.
         */
        @JvmName("isSuccessValue") get() = isSuccess()
}
