/*
 * The lookarounds reject 11-digit runs that sit inside longer digit sequences.
 */
package com.pelvavex.redcamp.helper.utils

/**
 * 正则工具
 */
object RegularUtil {

    private val PHONE = Regex("(?<!\\d)1\\d{10}(?!\\d)")

    // 文本中的手机号（11 位），按出现顺序
    fun getNumbers(content: String): List<String> = PHONE.findAll(content).map { it.value }.toList()
}
