/*
 * Splits at the last colon. "host:9000" gives host "host" and port "9000". With no colon, host is
 * the whole value and port defaults to "443". Missing meta-data gives an empty host.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 会议服务器地址：manifest 的 meta-data CONFERENCE_SERVER（“主机:端口”）
 */
object ConferenceHost {

    fun address(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CONFERENCE_SERVER") ?: ""

    fun host(context: Context): String = address(context).substringBeforeLast(':')

    fun port(context: Context): String = address(context).substringAfterLast(':', "443")
}
