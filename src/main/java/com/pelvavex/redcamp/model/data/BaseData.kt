/*
 * BaseData holds only code and msg; a default instance has code 0, so isSuccess reports failure.
 */
package com.pelvavex.redcamp.model.data

/**
 * 不带数据的返回：code 为 200 时成功，否则 msg 说明原因
 */
data class BaseData(val code: Int = 0, val msg: String? = null) {
    fun isSuccess(): Boolean = code == 200
}
