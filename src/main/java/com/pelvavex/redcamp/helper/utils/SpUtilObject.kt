/*
 * Keeps the application context from init, so no activity is retained, and each accessor forwards
 * to the matching Context extension. Calling any accessor before init throws
 * UninitializedPropertyAccessException from the lateinit field.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context

/**
 * 应用级的 SharedPreferences 存取（文件 SP_NAME），App 启动时 init 一次
 */
object SpUtil {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun put(key: String, value: Any) = context.put(key, value)

    fun getStringValue(key: String, default: String? = ""): String? = context.getStringValue(key, default)

    fun getBooleanValue(key: String, default: Boolean = false): Boolean = context.getBooleanValue(key, default)

    fun getLongValue(key: String, default: Long = 0): Long = context.getLongValue(key, default)

    fun getIntValue(key: String, default: Int = 0): Int = context.getIntValue(key, default)

    fun remove(key: String) = context.spRemove(key)
}
