package ru.vk.mobile.utils.fingerprintmanager;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the device can scan fingerprints, and the services needed to.
 */
public final class FingerprintHardwareUtils {

    private FingerprintHardwareUtils() {
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True on Android 6.0 and later with a fingerprint sensor.
     */
    public static boolean isFingerprintAvailable(Context context) {
        return isMarshmallow() && getFingerprintManager(context).isHardwareDetected();
    }

    public static FingerprintManagerCompat getFingerprintManager(Context context) {
        return new FingerprintManagerCompat(context);
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
