package com.selbemex.utils;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/** The TLS sockets of the registration WebSocket: the platform's TLS context, which checks certificates. */
public class OkHttpSSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
