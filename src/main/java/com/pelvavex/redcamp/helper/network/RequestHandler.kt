/*
 * NetMgr wraps both methods in one interceptor: the request returned by onBeforeRequest is the one
 * sent, and onAfterRequest's return value reaches the caller.
 */
package com.pelvavex.redcamp.helper.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 每次请求的前后处理：发出前改写请求（加请求头），收到后检查响应
 */
interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request

    @Throws(IOException::class)
    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response
}
