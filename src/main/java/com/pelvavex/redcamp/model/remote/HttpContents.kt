/*
 * Builds the request signature and holds the shared values sent with network requests: app
 * version, device model, OS version, IMEI and header names. getSign collects the parameters of a
 * request into a key-sorted map. GET requests contribute their query string, form POSTs their
 * fields, and other POST bodies their top-level JSON keys. It prefixes AppId, Timestamp and Salt,
 * joins everything as key=value pairs separated by &, hashes the text with getMd5 and returns it
 * uppercased. The lazily read device values are cached in the companion object and shared by every
 * caller.
 */
package com.pelvavex.redcamp.model.remote

import android.os.Build
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.helper.extens.getMd5
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import java.util.Locale
import java.util.TreeMap

/**
 *  描述：网络传输公共参数
 */
class HttpContents {

    companion object {

        // 为空时从设备读取
        var versionName = ""
            get() {
                // The first non-empty value read from the device is cached; an empty result is
                // read again on the next access.
                if (field.isEmpty()) {
                    field = DeviceUtils.getVersionName(App.instance())
                }
                return field
            }

        var phoneType: String = Build.MODEL

        var phoneOSVersion: String = Build.VERSION.RELEASE

        // 为空时从设备读取
        var imei = ""
            get() {
                // Same caching rule as versionName: the device is queried until it returns a
                // non-empty IMEI.
                if (field.isEmpty()) {
                    field = DeviceUtils.getIMEI(App.instance())
                }
                return field
            }

        val appId = "YOUR_APP_ID"

        /**
         * 请求头数据 key
         */
        const val HEADER_APP_VERSION = "AppVersion"
        const val HEADER_OS_VERSION = "OsVersion"
        const val HEADER_PHONE_MODEL = "PhoneModel"
        const val HEADER_DEVICE = "Device"
        const val HEADER_DEVICE_IDFA_IMEI = "DeviceIdfaImei"
        const val HEADER_TENANT_CODE = "tenantCode"
        const val HEADER_TOKEN = "token"
        const val HEADER_TIMESTAMP = "Timestamp"

        var currentTimes = System.currentTimeMillis()

        fun getSign(request: Request, time: Long): String {

            // TreeMap keeps keys in ascending order, so the signature does not depend on the order
            // of parameters in the request.
            val paramsMap = TreeMap<String, Any?>()

            // Only GET and POST add parameters; any other method signs the fixed prefix alone. For
            // a repeated query name only its first value is kept.
            if ("GET" == request.method) {
                val urlBuilder = request.url.newBuilder().build()
                val queryNameList = urlBuilder.queryParameterNames
                for (key in queryNameList) {
                    paramsMap[key] = urlBuilder.queryParameter(key)
                }
            } else if ("POST" == request.method) {
                if (request.body is FormBody) {
                    val body = request.body as FormBody
                    val size = body.size
                    if (size > 0) {
                        var i = 0
                        while (i < size) {
                            // A repeated form field name keeps its last value, because later puts
                            // overwrite earlier ones.
                            paramsMap[body.name(i)] = body.value(i)
                            i++
                        }
                    }
                } else {
                    try {
                        val buffer = Buffer()
                        request.body?.writeTo(buffer)

                        val requestJson = buffer.readUtf8()

                        // Only a body starting with { is read as a JSON object; nested values are
                        // appended in their string form, and any exception leaves the map empty.
                        if (requestJson.isNotEmpty() && requestJson.startsWith("{")) {

                            val jsonObject = JSONObject(requestJson)

                            val iterator = jsonObject.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                paramsMap[key] = jsonObject.get(key)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            //拼装
            val builder = StringBuilder()
            // Salt is time divided by 1000 as whole numbers; with time 12345 and query ?b=2&a=1
            // the text becomes AppId=…&Timestamp=12345&Salt=12&a=1&b=2.
            builder.append("AppId=" + appId + "&Timestamp=" + time + "&Salt=" + time / 1000 + "&")

            for ((key, value) in paramsMap) {
                builder.append(key)
                builder.append("=")
                builder.append(value)
                builder.append("&")
            }
            //去掉最后一个&
            if (builder.endsWith("&")) {
                // The prefix already ends with &, so exactly one trailing & is removed even when
                // there are no parameters.
                builder.replace(builder.length - 1, builder.length, "")
            }
            val sign = builder.toString().getMd5()
            // Locale.US makes the uppercase hex digest the same whatever the device locale.
            return sign.uppercase(Locale.US)
        }
    }
}
