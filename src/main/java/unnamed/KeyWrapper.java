/*
 * Wraps and unwraps AES secret keys with an RSA key pair held in the Android Keystore under an
 * alias, creating the pair through KeyPairInitializer when the alias is missing. The constructor
 * loads the pair once. wrapKey and unwrapKey then re-initialize the one shared PKCS#1 cipher on
 * each call, so calls on the same instance must not overlap.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class KeyWrapper {
    private final Cipher cipher;
    private final KeyStore keyStore;
    private final KeyPair keyPair;

    public KeyWrapper(Context context, String alias) throws GeneralSecurityException, IOException {
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias(alias)) {
            KeyPairInitializer.initialize(context, alias);
        }

        KeyStore.PrivateKeyEntry privateKeyEntry =
                (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
        // The public half comes from the entry's certificate, because a keystore entry exposes its
        // public key only that way.
        keyPair = new KeyPair(
                privateKeyEntry.getCertificate().getPublicKey(),
                privateKeyEntry.getPrivateKey());
    }

    public byte[] wrapKey(SecretKey key) throws GeneralSecurityException {
        cipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
        return cipher.wrap(key);
    }

    public SecretKey unwrapKey(byte[] wrappedBytes) throws GeneralSecurityException {
        cipher.init(Cipher.UNWRAP_MODE, keyPair.getPrivate());
        // The unwrapped bytes are always typed as an AES key; bytes wrapped under another key pair
        // make unwrap throw.
        return (SecretKey) cipher.unwrap(wrappedBytes, "AES", Cipher.SECRET_KEY);
    }

    /**
     * Deletes whatever alias is passed, and the loaded keyPair field stays set after its entry is
     * removed.
     */
    public void deleteKey(String alias) {
        try {
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }
}
