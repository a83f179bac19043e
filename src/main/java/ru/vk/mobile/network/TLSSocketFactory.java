/*
 * Builds TLS socket factories and contexts that trust a BKS store bundled in the app assets, with
 * the platform store as a fallback through the combined trust manager. Both public builders load
 * that store, wrap it in one trust manager and initialize a TLS context with no client key
 * managers and the default random source. Any failure along the way becomes a RuntimeException
 * with a fixed message. HOST_VERIFIER supplies the hostname check that goes with them.
 */
package ru.vk.mobile.network;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TLSSocketFactory {

    /**
     * Accepts a host only when its name equals the production host and ignores the session, so the
     * test host fails this check.
     */
    public final static HostnameVerifier HOST_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HostManager.verifyProductionHost(hostname);
        }
    };

    private TLSSocketFactory() {
    }

    public static SSLSocketFactory create(Context context) {
        final String error = "Failed to create socketFactory";
        try {
            KeyStore trustStore = createTrustKeyStore(context);
            TrustManager[] trustManagers = new TrustManager[]{
                    new MegafonTrustManager(trustStore)
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the provider choose its default.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        }
        catch (Exception e) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Same setup as create, but it returns the context itself for callers that need more than the
     * socket factory.
     */
    public static SSLContext createSSLContext(Context context) {
        final String error = "Failed to create socketFactory";
        try {
            KeyStore trustStore = createTrustKeyStore(context);
            TrustManager[] trustManagers = new TrustManager[]{
                    new MegafonTrustManager(trustStore)
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            return sslContext;
        }
        catch (Exception e) {
            throw new RuntimeException(error);
        }
    }

    /**
     * The stream is closed in finally whether loading succeeds or not. A missing asset or a bad
     * store throws, and the builders' catch turns that into a RuntimeException.
     */
    private static KeyStore createTrustKeyStore(Context context) throws Exception {
        InputStream caInput = null;
        try {
            KeyStore trustStore = KeyStore.getInstance("BKS");
            caInput = context.getAssets().open("cert/castore.bks");
            trustStore.load(caInput, "KEYSTORE_PASSWORD".toCharArray());
            return trustStore;
        }
        finally {

            if (caInput != null) {
                caInput.close();
            }
        }
    }

}
