/*
 * Thin MobclickAgent forwards: one records a bare event id, the other records the event with an
 * attribute map.
 */
package com.pelvavex.redcamp.helper.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计事件
 */
object UMengUtils {

    fun clickEvent(context: Context, eventId: String) = MobclickAgent.onEvent(context, eventId)

    fun clickEvent(context: Context, eventId: String, map: Map<String, Any>) = MobclickAgent.onEventObject(context, eventId, map)
}
