package com.pelvavex.redcamp.view.widget.chat

/**
 * 输入校验
 */
object StringUtil {

    /** 手机号：1 开头的 11 位数字 */
    @JvmStatic
    fun isElevenNumAndStartOne(str: String): Boolean = Regex("^1\\d{10}$").matches(str)

    /** 密码：只含字母和数字，且两者都有 */
    @JvmStatic
    fun isNumAndLetter(str: String): Boolean = Regex("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$").matches(str)
}
