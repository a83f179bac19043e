/*
 * Stores strings in a PreferenceStore after encrypting them with StringCipher, and decrypts them
 * again on read. An empty value removes its key. A failure while encrypting or decrypting calls
 * clear, which wipes every stored entry and the cipher's state, so all the values are lost
 * together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class SecurePreferences {
    protected PreferenceStore prefs;
    private StringCipher crypto;

    public SecurePreferences(Context context, String name) {
        prefs = new PreferenceStore(context, name, false);
        initCrypto(context, false);
    }

    private void initCrypto(Context context, boolean legacy) {
        crypto = new StringCipher(context, legacy);
    }

    public boolean hasKey(int key) {
        return hasKey(prefs.context.getString(key));
    }

    public boolean hasKey(String key) {
        // This checks the raw stored ciphertext without decrypting it.
        return !TextUtils.isEmpty(prefs.getString(key, null));
    }

    public String getString(int key, String defValue) {
        return getString(prefs.context.getString(key), defValue);
    }

    /**
     * Reads and writes are synchronized on this instance, so they do not interleave with each
     * other.
     */
    public synchronized String getString(String key, final String defValue) {
        String result = null;
        try {
            final String value = prefs.getString(key, defValue);
            // A stored value that matches defValue, ignoring case, is returned without decryption,
            // so a missing key with defValue "x" returns "x".
            result = !TextUtils.isEmpty(value) && !value.equalsIgnoreCase(defValue) ? crypto.decrypt(value) : value;
        } catch (Throwable e) {
            // Unreadable data: wipe everything
            clear();
            // After a failed read the caller gets defValue, and every stored entry is gone.
            result = defValue;
        }
        return result;
    }

    public void putString(int key, String value) {
        putString(prefs.context.getString(key), value);
    }

    public synchronized void putString(String key, final String value) {
        if (TextUtils.isEmpty(value)) {
            prefs.remove(key);
        } else {
            try {
                prefs.putString(key, crypto.encrypt(value));
            } catch (Throwable e) {
                // When encryption fails the new value is not stored and all earlier entries are
                // wiped.
                clear();
            }
        }
    }

    public void clear() {
        prefs.clear();
        crypto.clear();
    }
}
