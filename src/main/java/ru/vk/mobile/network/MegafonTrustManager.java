/*
 * Checks server certificate chains against two X509 trust managers, one built from the key store
 * passed in and one from the platform default store. A chain passes if either of them accepts it.
 * When both reject it, the error from the first check is rethrown.
 */
package ru.vk.mobile.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MegafonTrustManager implements X509TrustManager {

    /**
     * Built from the supplied key store. internalTrustManager is the platform default one, because
     * TrustManagerFactory.init(null) selects the default trust store.
     */
    private final X509TrustManager systemTrustManager;
    private final X509TrustManager internalTrustManager;

    public MegafonTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        systemTrustManager = getFromKeyStore(keyStore);
        internalTrustManager = getFromKeyStore(null);
    }

    protected static X509TrustManager getFromKeyStore(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
        factory.init(keyStore);
        TrustManager[] trustManagers = factory.getTrustManagers();
        // Takes the first manager and casts it, relying on the X509 factory to put an
        // X509TrustManager there.
        return (X509TrustManager) trustManagers[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // Check against the given key store first, then against the platform default one
        try {
            systemTrustManager.checkServerTrusted(chain, authType);
        }
        catch (CertificateException e) {

            try {
                internalTrustManager.checkServerTrusted(chain, authType);
            }
            catch (Exception e1) {
                // The fallback's own error is dropped and the first one is rethrown, so callers
                // see why the supplied store rejected the chain.
                throw e;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers, whatever the two stores contain.
        return new X509Certificate[0];
    }

}
