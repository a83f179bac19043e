package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values SecurePreferences stores: AES/CBC with a fresh IV each time, under a key
 * made on first use and kept in the app's private storage. The text is Base64 of IV + ciphertext.
 */
public class StringCipher {

    private static final String KEY_PREFS = "secure_prefs_key";
    private static final String KEY_NAME = "aes";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final SharedPreferences keyStore;
    private final boolean legacy;
    private SecretKey key;

    public StringCipher(Context context, boolean legacy) {
        this.keyStore = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        this.legacy = legacy;
    }

    public String encrypt(String text) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws GeneralSecurityException {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), UTF_8);
    }

    /**
     * Forgets the key, so values encrypted before can no longer be read.
     */
    public synchronized void clear() {
        keyStore.edit().clear().apply();
        key = null;
    }

    private synchronized SecretKey key() throws GeneralSecurityException {
        if (key == null) {
            String saved = keyStore.getString(KEY_NAME, null);
            if (saved != null) {
                key = new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(legacy ? 128 : 256);
                key = generator.generateKey();
                keyStore.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            }
        }
        return key;
    }
}
