/*
 * Builds a new TLS socket factory on each call, its trust managers taken from the default
 * TrustManagerFactory; any setup failure is rethrown unchecked.
 */
package com.selbemex.utils;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The TLS sockets of the registration WebSocket, checking certificates as the SDK's HTTP client does:
 * against the platform's default trust store.
 */
public class OkHttpSSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trust.init((KeyStore) null);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            // Callers get an unchecked exception instead of a null factory.
            throw new IllegalStateException(e);
        }
    }
}
