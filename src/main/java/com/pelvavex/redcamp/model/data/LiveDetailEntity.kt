package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 直播课堂：课堂（TIC 的 appId、classId）、当前用户的签名、拉流地址
 */
data class LiveDetailEntity(
    val appId: Int = 0,
    val roomId: Int = 0,
    val userSig: String = "",
    val pullFlowAddress: String = ""
) : Serializable
