/*
 * Helpers that turn strings and numbers into request bodies, Gson trees, hex hashes, password
 * checks and display text. Both hash functions encode through toHex, and formatTimeString hands
 * older timestamps to timeFormat.
 */
@file:JvmName("StringsKt")

package com.pelvavex.redcamp.helper.extens

import android.annotation.SuppressLint

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Sends the receiver unchanged as the body, under a JSON UTF-8 media type.
 */
fun String.createBody(): okhttp3.RequestBody {
    return RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            this)
}

fun Long.formatTimeString(): String {
    // Elapsed milliseconds since the receiver; a future timestamp gives a negative value and so
    // the first label. E.g. 90 minutes ago gives toHours 1 and toDays 0, which picks the hour
    // branch with 1.
    val time = System.currentTimeMillis() - this
    return when {
        TimeUnit.MILLISECONDS.toMinutes(time) < 1 -> "刚刚"
        TimeUnit.MILLISECONDS.toHours(time) < 1 && TimeUnit.MILLISECONDS.toMinutes(time) >= 1 -> "${TimeUnit.MILLISECONDS.toMinutes(time)}分钟前"
        TimeUnit.MILLISECONDS.toDays(time) < 1 && TimeUnit.MILLISECONDS.toHours(time) >= 1 -> "${TimeUnit.MILLISECONDS.toHours(time)}小时前"
        // From 1 to 29 whole days only month and day are shown; 30 days or more also shows the
        // year.
        TimeUnit.MILLISECONDS.toDays(time) >= 1 && TimeUnit.MILLISECONDS.toDays(time) < 30 -> this.timeFormat("MM-dd")
        else -> this.timeFormat("yyyy-MM-dd")
    }
}

/**
 * 字符串MD5加密
 */
fun String.getMd5(): String {
    val hexDigest: String
    try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5加密对象
        val digest: ByteArray = instance.digest(this.toByteArray())//对字符串加密，返回字节数组
        hexDigest = toHex(digest)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        // If MD5 is unavailable, the input comes back unhashed.
        return this
    }
    return hexDigest
}

fun String.getSHA(): String {
    // A fixed suffix is appended before hashing, so the result is not a plain SHA-1 of the input;
    // on failure this returns an empty string, unlike getMd5.
    val s = this + "YOUR_SIGN_SALT"
    val hexDigest:String
    try {
        val instance: MessageDigest =  MessageDigest.getInstance("SHA-1")
        val digest: ByteArray = instance.digest(s.toByteArray())
        hexDigest = toHex(digest)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
    return hexDigest
}

///=========================正则表达式==========================///

/** 纯字母 */
fun isAllLetter(str: String): Boolean {
    return Pattern.compile("""^(?=.*[A-Za-z])[A-Za-z]{6,16}$""").matcher(str).find()
}

/** 纯数字 */
fun isAllNum(str: String): Boolean {
    return Pattern.compile("""^(?=.*\d)[\d]{6,16}${'$'}""").matcher(str).find()
}

/** 纯特 */
fun isAllSymbol(str: String): Boolean {
    return Pattern.compile("""^(?=.*[{}#%^*+=_/|~<>${'$'}￥,.?!:—;\-()@&])[{}#%^*+=_/|~<>${'$'}￥,.?!:—;\-()@&]{6,16}${'$'}""").matcher(str).find()
}

/** 验证密码设置是否合法 */
fun String.isPassword(): Boolean {
    // Rejects any space, then any 6-16 character string made only of letters, only of digits or
    // only of the listed symbols; abc123 passes, abcdef fails.
    if (this.contains(" ")) return false
    return !(isAllLetter(this) || isAllNum(this) || isAllSymbol(this))
}


///=========================json==========================///
fun json(block: JsonObject.() -> Unit): JsonObject {
    return JsonObject().apply(block)
}

fun jsonArray(block: JsonArray.() -> Unit): JsonArray {
    return JsonArray().apply(block)
}
///=========================format=========================///
/** 金额显示处理 */
fun Double.pennyToRmb(): String {
    // The receiver is in cents and its fraction is truncated: 12345.0 gives 123 and 45, so 123.45;
    // 5.0 gives 0.05 because each cent digit is written separately.
    val penny = this.toLong()
    val yuan = penny.div(100)
    val yuanAfter = penny % 100
    return "$yuan.${yuanAfter.div(10)}${yuanAfter % 10}"
}

/** 删除小数点后多余的0 */
fun Double.subZeroAndDot(): String {
    // E.g. 3.0 becomes "3." after the zeros are stripped, then 3; 1.25 is left unchanged.
    var s = this.toString()
    if (s.indexOf(".") > 0) {
        s = s.replace("0+?$".toRegex(), "")//去掉多余的0
        s = s.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
    }
    return s
}

@SuppressLint("SimpleDateFormat")
fun Long.timeFormat(format: String): String =
        SimpleDateFormat(format).format(this)

/**
 * byte数组转16进制字符串
 */
fun toHex(byteArray: ByteArray): String {
    return buildString {
        for (i in byteArray.indices) {
            // Masking with 0xFF drops the sign, so byte -1 gives ff; one-digit results are padded,
            // so a becomes 0a and each byte takes two characters.
            val hex = Integer.toHexString(0xFF and byteArray[i].toInt())
            if (hex.length == 1) {
                append('0').append(hex)
            } else {
                append(hex)
            }
        }
    }
}

/**
 * 价格为整数时去掉小数部分
 */
fun Double.toPrice(): String =
        if (toString().endsWith(".00") || toString().endsWith(".0"))
            /**
             * 12.0 becomes 12; toInt truncates toward zero.
             */
            toInt().toString()
        else toString()
