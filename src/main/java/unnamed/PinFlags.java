package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

/**
 * Platform checks and unit conversion used across the app.
 */
public final class PinFlags {

    private PinFlags() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Dangerous permissions are asked for at run time from Android 6.0 on.
     */
    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isCellular(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The platform fingerprint API exists from Android 6.0 on.
     */
    public static boolean isFingerprintAllowed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isFingerprintCheckNeeded() {
        return isFingerprintAllowed();
    }

    /**
     * Reading the password SMS needs the RECEIVE_SMS permission asked for at run time.
     */
    public static boolean isSmsAutoFillEnabled() {
        return needsRuntimePermission();
    }

    /**
     * The canned auth responses (AuthHackInterceptor) are a debug aid, off in this build.
     */
    public static boolean isEnabled(Context context) {
        return false;
    }
}
