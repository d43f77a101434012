/*
 * Adds per-request headers to outgoing HTTP calls and turns error responses into ApiException for
 * the app's network layer, which reads its timeouts, cookie jar, proxy and handler through the
 * NetProvider methods. HeaderHandler sits on both sides of a call: onBeforeRequest stamps the user
 * token and device fields, and onAfterRequest checks the status code. A 401 also clears the login
 * state and sends the user to the login screen. Cookies persist in the app's SharedPreferences
 * through the context passed to the constructor.
 */
package com.pelvavex.redcamp.model.remote;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.remote.exception.ApiException;

import java.net.Proxy;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class BaseNetProvider implements com.pelvavex.redcamp.helper.network.NetProvider {
    /**
     * Context used only to build the SharedPreferences-backed cookie persistor in configCookie.
     */
    private final android.content.Context mContext;
    /**
     * Timeouts are in seconds, as the configXxxTimeoutSecs methods return them unchanged; reads
     * get the longest window, 180 s against 20 s to connect.
     */
    public static final long CONNECT_TIME_OUT = 20L;
    public static final long READ_TIME_OUT = 180L;
    public static final long WRITE_TIME_OUT = 30L;
    @org.jetbrains.annotations.NotNull()
    public static final com.pelvavex.redcamp.model.remote.BaseNetProvider.Companion Companion = new Companion();
    
    public BaseNetProvider(@org.jetbrains.annotations.NotNull()
    android.content.Context mContext) {
        super();
        this.mContext = mContext;
    }
    
    private final java.lang.String getTraceId() {
        return UUID.randomUUID().toString();
    }
    
    /**
     * Copies the current request and adds the token and device information headers.
     */
    private final okhttp3.Request addHeader(okhttp3.Interceptor.Chain chain, java.lang.String token, okhttp3.HttpUrl url) {
        // newBuilder copies the current method, URL, body and headers, and each header() call
        // below replaces any value of the same name.
        Request.Builder builder = chain.request().newBuilder();
        // A token the request already carries (the logout's, taken before the account is cleared)
        // is kept; otherwise the current one is set.
        if (chain.request().header("token") == null) builder.header("token", token);
        builder.header("Device", "android");
        builder.header("AppVersion", HttpContents.Companion.getVersionName());
        builder.header("PhoneModel", HttpContents.Companion.getPhoneType());
        builder.header("OsVersion", HttpContents.Companion.getPhoneOSVersion());
        builder.header("DeviceIdfaImei", HttpContents.Companion.getImei());
        builder.header("tenantCode", HttpContents.Companion.getAppId());
        // Set anew on every request, so a retried request carries the time of its own build.
        builder.header("Timestamp", String.valueOf(System.currentTimeMillis()));
        // The URL given is the chain's own request URL, so the target address stays the same.
        return builder.url(url).build();
    }
    
    @java.lang.Override()
    public long configConnectTimeoutSecs() {
        return CONNECT_TIME_OUT;
    }
    
    @java.lang.Override()
    public long configReadTimeoutSecs() {
        return READ_TIME_OUT;
    }
    
    @java.lang.Override()
    public long configWriteTimeoutSecs() {
        return WRITE_TIME_OUT;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public okhttp3.Interceptor[] configInterceptors() {
        // No extra interceptors are supplied.
        return null;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.pelvavex.redcamp.helper.network.RequestHandler configHandler() {
        // A fresh handler each call; it keeps no state of its own and reads the account on every
        // request.
        return new HeaderHandler();
    }
    
    @java.lang.Override()
    public boolean configLogEnable() {
        return false;
    }
    
    @java.lang.Override()
    public void configHttps(@org.jetbrains.annotations.NotNull()
    okhttp3.OkHttpClient.Builder builder) {
        // The official environment bypasses any system proxy.
        if ("Official".equals(ApiKt.getENV_API())) {
            builder.proxy(Proxy.NO_PROXY);
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.franmontiel.persistentcookiejar.PersistentCookieJar configCookie() {
        // Cookies are held in memory and also written to SharedPreferences, so a session cookie
        // outlives an app restart.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));
    }
    
    public final class HeaderHandler implements com.pelvavex.redcamp.helper.network.RequestHandler {
        
        public HeaderHandler() {
            super();
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public okhttp3.Request onBeforeRequest(@org.jetbrains.annotations.NotNull()
        okhttp3.Request request, @org.jetbrains.annotations.NotNull()
        okhttp3.Interceptor.Chain chain) {
            // The new request is built from chain.request(), not from the request argument, so
            // changes made to the argument are not carried over.
            HttpUrl url = chain.request().url();
            // The token is read on every request, so a login or logout takes effect on the next
            // call.
            String userToken = AccountUtils.INSTANCE.getUserToken();
            return BaseNetProvider.this.addHeader(chain, userToken, url);
        }
        
        /**
         * Maps HTTP error codes to an ApiException; a 401 also logs the user out and opens the login page.
         */
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public okhttp3.Response onAfterRequest(@org.jetbrains.annotations.NotNull()
        okhttp3.Response response, @org.jetbrains.annotations.NotNull()
        okhttp3.Interceptor.Chain chain) throws java.io.IOException {
            if (401 == response.code()) {
                // Locks on the boxed login type, and the type is read again inside, so the logout
                // and the jump to the login screen run only while it is non-zero; with type 0 the
                // call still fails with the same exception.
                synchronized (Integer.valueOf(AccountUtils.INSTANCE.getLoginType())) {
                    if (AccountUtils.INSTANCE.getLoginType() != 0) {
                        if (AccountUtils.INSTANCE.isLogin()) {
                            AccountUtils.INSTANCE.exitLogin();
                        }
                        App.Companion.instance().intentToLogin();
                    }
                }
                throw new ApiException("\u767b\u5f55\u5df2\u8fc7\u671f,\u8bf7\u91cd\u65b0\u767b\u5f55!");
            }
            ApiException exception;
            // Codes are checked in order 403, 404, 502 or 503, then anything above 300. For
            // example, 500 reads the body, 300 falls through with no exception, and 502 and 503
            // share one fixed message.
            if (403 == response.code()) {
                exception = new ApiException("\u7981\u6b62\u8bbf\u95ee!");
            } else if (404 == response.code()) {
                exception = new ApiException("\u94fe\u63a5\u9519\u8bef");
            } else if (503 != response.code() && 502 != response.code()) {
                if (response.code() > 300) {
                    ResponseBody body = response.body();
                    // string() consumes the body, which can be read only once. When Utils.check
                    // reports true for the text, a fixed message replaces it.
                    String message = body.string();
                    if (Utils.INSTANCE.check(message)) {
                        exception = new ApiException("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef!");
                    } else {
                        exception = new ApiException(message);
                    }
                } else {
                    exception = null;
                }
            } else {
                exception = new ApiException("\u670d\u52a1\u5668\u5347\u7ea7\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff5e");
            }
            // A null exception from the 300-or-below path ends here and the response is returned
            // unchanged. Otherwise the exception is thrown unless Utils.check reports true for it.
            if (!Utils.INSTANCE.check(exception)) {
                throw exception;
            }
            return response;
        }
    }
    
    /**
     * Exposes the three timeout constants through getters for Kotlin-style access.
     */
    public static final class Companion {
        
        public final long getCONNECT_TIME_OUT() {
            return BaseNetProvider.CONNECT_TIME_OUT;
        }
        
        public final long getREAD_TIME_OUT() {
            return BaseNetProvider.READ_TIME_OUT;
        }
        
        public final long getWRITE_TIME_OUT() {
            return BaseNetProvider.WRITE_TIME_OUT;
        }
        
        private Companion() {
            super();
        }
    }
}
