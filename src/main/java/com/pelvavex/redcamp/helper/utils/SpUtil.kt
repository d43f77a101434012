/*
 * Keeps app settings in one private SharedPreferences file through Context extension functions
 * that write, read, remove and clear values under the keys declared here. put stores primitives
 * and strings with their own setters and turns any other object into a JSON string with Gson, so
 * such values come back through getStringValue.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

/**
 *简单轻量级的存储类
 */

//SP name
const val SP_NAME = "sp_pelvavex_mini"

//是否第一次登录
const val SP_FIRST_LOGIN = "sp_first_login"

//用户选择的省份
const val SP_PROVINCE = "sp_province"

//第一次打开应用
const val SP_FIRST_OPEN = "sp_first_open"

//记录eye模式
const val SP_SETTING_EYE = "sp_eye"

//用户选择的年级
const val SP_GRADE = "sp_grade"

//记录联网状态
const val SP_WIFI_SETTING = "sp_wifi_setting"

//升级稍后版本
const val SP_UPDATE_LATER_VERSION = "update_later_version"

//第一次进入应用
const val SP_FIRST_ENTER = "sp_first_enter"

//同意进入应用
const val SP_AGREE_ENTER = "sp_agree_enter"

//推送设备号
const val SP_DEVICE_TOKEN = "sp_device_token"

//注册推送用户ID
const val SP_REGISTER_PUSH_UID = "sp_register_uid"

//获取SharedPreference
fun Context.getSharePreference(): SharedPreferences {
    return getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
}

//存储数据
fun Context.put(key: String, value: Any) {
    // The outer apply configures the editor; the trailing apply() saves in the background.
    getSharePreference().edit().apply {
        // Unmatched types fall through to JSON, so a Double 1.5 is stored as the string "1.5".
        when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, Gson().toJson(value))
        }
    }.apply()
}

//读取String
fun Context.getStringValue(key: String, default: String? = ""): String? {
    // Returns default when the key is absent; reading a key stored as another type throws
    // ClassCastException.
    return getSharePreference().getString(key, default)
}


//读取Boolean
fun Context.getBooleanValue(key: String, default: Boolean = false): Boolean {
    return getSharePreference().getBoolean(key, default)
}

//读取Float
fun Context.getFloatValue(key: String, default: Float = 0f): Float {
    return getSharePreference().getFloat(key, default)
}

//读取int
fun Context.getIntValue(key: String, default: Int = 0): Int {
    return getSharePreference().getInt(key, default)
}

//读取Long
fun Context.getLongValue(key: String, default: Long = 0): Long {
    return getSharePreference().getLong(key, default)
}

//清除SP数据
fun Context.spClear() {
    // Clears every key in SP_NAME, not just those listed here.
    getSharePreference().edit().clear().apply()
}

//移除SP指定的KEY数据
fun Context.spRemove(key: String) {
    getSharePreference().edit().remove(key).apply()
}
