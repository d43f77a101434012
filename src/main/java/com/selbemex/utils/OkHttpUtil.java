/*
 * Sends JSON posts and plain gets through one lazily built OkHttpClient, with results delivered to
 * the caller's Callback on OkHttp's threads. Every request carries VCUtil's User-Agent plus the
 * caller's headers. setApplicationContext drops the client, so the next request rebuilds it with a
 * disk cache. Long-lived streams get a derived client with no read timeout.
 */
package com.selbemex.utils;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The SDK's HTTP client: JSON posts and gets, answered on OkHttp's threads. */
public class OkHttpUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static Context applicationContext;
    private static OkHttpClient client;

    /** The client caches in this context's cache directory. */
    public static synchronized void setApplicationContext(Context context) {
        // The application context is held rather than the one passed in, which may be an activity.
        applicationContext = context.getApplicationContext();
        client = null;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            // the server holds a session poll for 10 s before it answers
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            if (applicationContext != null) {
                // A 4 MiB response cache in the app's cache directory; without a context the
                // client is built with no cache.
                builder.cache(new Cache(new File(applicationContext.getCacheDir(), "selbemex-http"), 4 * 1024 * 1024));
            }
            client = builder.build();
        }
        return client;
    }

    private static Request.Builder request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).header("User-Agent", VCUtil.getUserAgent());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces an earlier value, so a caller's User-Agent overrides the
                // default.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    public static void doPost(String url, String json, Map<String, String> headers, Callback callback) {
        // A null json still posts, with an empty body.
        RequestBody body = RequestBody.create(json == null ? "" : json, JSON);
        client().newCall(request(url, headers).post(body).build()).enqueue(callback);
    }

    public static void doGet(String url, Map<String, String> headers, Callback callback) {
        client().newCall(request(url, headers).get().build()).enqueue(callback);
    }

    /** A GET answered by a stream that stays open (no read timeout); the call, to cancel it. */
    public static okhttp3.Call newCall(String url, Map<String, String> headers, Callback callback) {
        // newBuilder shares the base client's connection pool and cache; a read timeout of 0 means
        // no limit.
        okhttp3.Call call = client().newBuilder().readTimeout(0, TimeUnit.SECONDS).build()
                .newCall(request(url, headers).get().build());
        call.enqueue(callback);
        return call;
    }
}
