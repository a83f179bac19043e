/*
 * Wraps one SharedPreferences file, the default file when the name is empty and the named file
 * otherwise. Getters and setters take either a string key or a string resource id, which is
 * resolved through the stored context. Every write uses apply, so changes reach memory at once and
 * disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PreferenceStore {
    protected static PreferenceStore instance = null;
    protected Gson state = new Gson();
    protected Context context;
    protected SharedPreferences prefs;

    public PreferenceStore(Context context, String name, boolean multiProcess) {
        // Only the application context is kept, so the store does not hold an activity alive.
        this.context = context.getApplicationContext();
        prefs = TextUtils.isEmpty(name) ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, getPrefsMode(multiProcess));
    }

    protected static int getPrefsMode(boolean multiProcess) {
        // Multi-process mode is used only when asked for and the API level is at least 11;
        // otherwise the file is private.
        return Build.VERSION.SDK_INT >= 11 && multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

    public PreferenceStore(Context context, String name) {
        this(context, name, false);
    }

    /**
     * The int key is a string resource id, converted to its text before the lookup.
     */
    public long getLong(int key, long defValue) {
        return getLong(context.getString(key), defValue);
    }

    public long getLong(String key, long defValue) {
        long ret = 0;
        try {
            // If the read throws, for example because the key holds a non-long value, the method
            // returns 0, not defValue.
            ret = prefs.getLong(key, defValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void putLong(int key, long value) {
        putLong(context.getString(key), value);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor el = prefs.edit();
        el.putLong(key, value);
        // apply does not block; a read straight after this sees the new value from memory.
        el.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor el = prefs.edit();
        el.putString(key, value);
        el.apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor el = prefs.edit();
        el.remove(key);
        el.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }


}
