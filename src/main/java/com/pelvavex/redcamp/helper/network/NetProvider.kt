/*
 * NetMgr reads these once for every client it builds. Timeouts are in seconds, and a null
 * interceptor array, handler or cookie jar simply skips that step.
 */
package com.pelvavex.redcamp.helper.network

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 网络请求配置：NetMgr 按注册的配置创建 OkHttpClient
 */
interface NetProvider {
    fun configConnectTimeoutSecs(): Long
    fun configReadTimeoutSecs(): Long
    fun configWriteTimeoutSecs(): Long
    fun configInterceptors(): Array<Interceptor>?
    fun configHandler(): RequestHandler?
    fun configLogEnable(): Boolean
    fun configHttps(builder: OkHttpClient.Builder)
    fun configCookie(): CookieJar?
}
