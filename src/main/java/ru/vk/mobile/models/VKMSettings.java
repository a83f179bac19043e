/*
 * Static facade over two key-value stores keyed by string resource ids. A SecurePreferences file
 * holds the login, widget token, saved credentials, PIN and fingerprint PIN, and a PreferenceStore
 * file holds the last interaction time and the password request timeout. All state is static and
 * shared by every caller. init must run once before any other method, because until then both
 * store fields are null and every getter or setter fails with a NullPointerException. Getters
 * supply their own defaults when a key is absent.
 */
package ru.vk.mobile.models;

import android.content.Context;

import ru.vk.mobile.R;

import unnamed.PreferenceStore;
import unnamed.SecurePreferences;

public class VKMSettings {
    private static Context mContext;

    private static SecurePreferences sSecurePreferences;
    private static PreferenceStore sSimplePreferences;

    /**
     * Keeps the application context rather than the given one, so the static field never holds a
     * shorter-lived context such as an Activity.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
        VKMSettings.sSecurePreferences = new SecurePreferences(mContext, "VK_mobile_secure_settings");
        VKMSettings.sSimplePreferences = new PreferenceStore(mContext, "VK_mobile_simple_settings", true);
    }

    /**
     * Returns -1 when nothing was recorded, which callers can tell apart from any real millisecond
     * time.
     */
    public static long getUserLastInteractionTime() {
        return sSimplePreferences.getLong(R.string.pref_user_last_interaction_time, -1L);
    }

    public static void setUserLastInteractionTime(long millis) {
        sSimplePreferences.putLong(R.string.pref_user_last_interaction_time, millis);
    }

    public static void setUserLogin(String login) {
        sSecurePreferences.putString(R.string.pref_user_login, login);
    }

    /**
     * Defaults to an empty string, while the saved credentials and PIN getters default to null.
     */
    public static String getLogin() {
        return sSecurePreferences.getString(R.string.pref_user_login, "");
    }

    public static void setWidgetToken(String widgetKey) {
        sSecurePreferences.putString(R.string.pref_widget_key, widgetKey);
    }

    public static String getWidgetToken() {
        return sSecurePreferences.getString(R.string.pref_widget_key, "");
    }

    public static void saveCredentials(String login, String password) {
        sSecurePreferences.putString(R.string.pref_stored_login, login);
        sSecurePreferences.putString(R.string.pref_stored_password, password);
    }

    public static String getStoredLogin() {
        return sSecurePreferences.getString(R.string.pref_stored_login, null);
    }

    public static String getStoredPassword() {
        return sSecurePreferences.getString(R.string.pref_stored_password, null);
    }

    public static void setPinCode(String encryptedCode) {
        sSecurePreferences.putString(R.string.pref_pin_code, encryptedCode);
    }

    public static String getPinCode() {
        return sSecurePreferences.getString(R.string.pref_pin_code, null);
    }

    public static boolean containsPinCode() {
        return sSecurePreferences.hasKey(R.string.pref_pin_code);
    }

    public static void setFingerprintPinCode(String pinCode) {
        sSecurePreferences.putString(R.string.pref_fingerprint_crypto_pin, pinCode);
    }

    public static String getFingerprintEncodedPinCode() {
        return sSecurePreferences.getString(R.string.pref_fingerprint_crypto_pin, null);
    }

    public static boolean containsFingerprintPinCode() {
        return sSecurePreferences.hasKey(R.string.pref_fingerprint_crypto_pin);
    }

    public static void setPasswordRequestTimeout(long timeout) {
        sSimplePreferences.putLong(R.string.pref_request_password_timeout, timeout);
    }

    /**
     * Defaults to zero when no timeout was saved.
     */
    public static long getPasswordRequestTimeout() {
        return sSimplePreferences.getLong(R.string.pref_request_password_timeout, (long) 0);
    }
}
