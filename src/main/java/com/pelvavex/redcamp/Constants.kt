/*
 * Holds state shared across the whole process in a Kotlin object, so every screen reads the same
 * values: an unread count held in an ObservableInt, which bound views follow, and
 * SharedPreferences key names with a prefix that starts empty.
 */
package com.pelvavex.redcamp

import androidx.databinding.ObservableInt

/**
 * 全局常量与共享状态
 */
object Constants {

    // 未读消息数（IM 未读数变化时更新）
    val unReadMessageNum = ObservableInt(0)

    // 每日积分事件记录在 SP 中的 key，登录后由 MainViewModel.refreshJiFenSpKey 加上用户 id 前缀
    var jiFenSpKeyPrefix = ""
    /**
     * Each key is a var, not a constant, so it can be rewritten at run time, and a copy taken
     * before a rewrite goes stale.
     */
    var jiFenLoginSpKey = "JiFen_Login"
    var jiFenRedDaJiangTangSpKey = "JiFen_RedDaJiangTang"
    var jiFenXianFengSchoolSpKey = "JiFen_XianFengSchool"
    var jiFenTongShiYuanSpKey = "JiFen_TongShiYuan"
    var jiFenWeiDangKeSpKey = "JiFen_WeiDangKe"
    var jiFenWeiShiPinSpKey = "JiFen_WeiShiPin"
    var jiFenDynamicLookNewSpKey = "JiFen_DynamicLookNew"
    var jiFenTongXinFaBuDynamicSpKey = "JiFen_TongXinFaBuDynamic"
    var jiFenFaBuShiPinHuiYiSpKey = "JiFen_FaBuShiPinHuiYi"
    var jiFenFaBuHuoDongSpKey = "JiFen_FaBuHuoDong"
    var jiFenFaBuDynamicSpKey = "JiFen_FaBuDynamic"
}
