/*
 * Caches one Retrofit per base URL, each with its own OkHttpClient built from the provider
 * registered at that moment. registerProvider empties the cache, so later getRetrofit calls build
 * fresh clients, while services created earlier keep their old client. Both entry points are
 * synchronized on the object, so concurrent first calls for one URL build it only once.
 */
package com.pelvavex.redcamp.helper.network

import android.util.Log
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络管理：按注册的 NetProvider 创建 OkHttpClient，并为每个服务地址提供 Retrofit（Gson + RxJava2）
 */
object NetMgr {

    private var provider: NetProvider? = null
    private val retrofits = HashMap<String, Retrofit>()

    //注册网络配置，之后创建的 Retrofit 都使用它
    @Synchronized
    fun registerProvider(provider: NetProvider) {
        this.provider = provider
        retrofits.clear()
    }

    @Synchronized
    fun getRetrofit(baseUrl: String): Retrofit {
        return retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClient(provider))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    private fun createClient(provider: NetProvider?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // With no provider registered, a plain OkHttp client is used, with default timeouts and no
        // interceptors.
        if (provider == null) {
            return builder.build()
        }
        builder.connectTimeout(provider.configConnectTimeoutSecs(), TimeUnit.SECONDS)
            .readTimeout(provider.configReadTimeoutSecs(), TimeUnit.SECONDS)
            .writeTimeout(provider.configWriteTimeoutSecs(), TimeUnit.SECONDS)
        provider.configInterceptors()?.forEach { builder.addInterceptor(it) }
        // Application interceptors run in the order they are added: the provider's own, then the
        // handler, then logging. So the log line shows the request after onBeforeRequest rewrote
        // it, and the status before onAfterRequest sees it.
        provider.configHandler()?.let { handler ->
            builder.addInterceptor { chain ->
                val request = handler.onBeforeRequest(chain.request(), chain)
                handler.onAfterRequest(chain.proceed(request), chain)
            }
        }
        if (provider.configLogEnable()) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Log.d("NetMgr", "${request.method} ${request.url} -> ${response.code}")
                response
            }
        }
        provider.configCookie()?.let { builder.cookieJar(it) }
        // configHttps runs last and receives the builder itself, so it can override anything set
        // above.
        provider.configHttps(builder)
        return builder.build()
    }
}
