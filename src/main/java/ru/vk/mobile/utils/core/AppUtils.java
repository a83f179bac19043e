/*
 * Static helpers that launch activities and a package's app-store page, check whether a package is
 * installed or a permission is granted, check the platform level, and change a color's alpha.
 * startMarketWithApp builds on startActivityForResult, which turns any launch failure into a false
 * result instead of an exception, so callers branch on the returned boolean.
 */
package ru.vk.mobile.utils.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class AppUtils {

    /**
     * Returns true when the package manager finds the package; a NameNotFoundException is the only
     * thing that yields false.
     */
    public static boolean isInstalled(Context context, String namespace) {
        try {
            context.getPackageManager().getPackageInfo(namespace, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    public static boolean startMarketWithApp(Context context, String namespace) {
        return startMarketWithApp(context, namespace, null);
    }

    /**
     * Tries the market: scheme first, with the optional request code; if that fails, it opens the
     * https store page without a request code and returns that outcome.
     */
    public static boolean startMarketWithApp(Context context, String namespace, Integer requestCode) {
        boolean result;
        String marketUriString = "market://details?id=" + namespace;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriString));

        try {
            result = startActivityForResult(context, marketIntent ,requestCode);
            // Turns a false result into the exception so both failure paths reach the same
            // fallback branch.
            if (!result) throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException anfe) {
            String playMarketUri = "https://play.google.com/store/apps/details?id=" + namespace;
            result = startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(playMarketUri)));
        }

        return result;
    }

    public static boolean startActivity(Context context, Intent intent) {
        return startActivityForResult(context, intent, null);
    }

    /**
     * A non-null request code needs an Activity context; any other context fails the cast and,
     * like any launch error, yields false.
     */
    public static boolean startActivityForResult(Context context, Intent intent, Integer requestCode) {
        boolean result;
        try {

            if (requestCode != null) {
                ((Activity)context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }

            result = true;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // Replaces the alpha channel of the color with 0x40.
    public static int addColorTransparency(int color) {
        // & binds before |, so for 0xFF112233 the low 24 bits give 0x00112233, and the result is
        // 0x40112233.
        return color & 0xffffff | 0x40000000;
    }
}
