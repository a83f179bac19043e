/*
 * Sends Google Analytics screen views and events and builds the category and action strings the
 * events use. When a login is known, each hit carries it as custom dimension 1. The login is read
 * from VKMSettings once and cached in a static field. getTracker lazily creates one shared
 * Tracker, while the send methods go through VKMApp.getTracker().
 */
package ru.vk.mobile.utils.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.models.VKMSettings;

public class GAManager {

    private static Tracker mTracker;
    private static String sLogin;

    /**
     * Creates the tracker on the first call with the given context and reuses it afterwards; on
     * every call with a known login, it sets the user id again.
     */
    public static Tracker getTracker(Context context) {
        if (mTracker == null) {
            initAnalytics(context);
            mTracker = GoogleAnalytics.getInstance(context).newTracker(getTrackerId());
        }
        if (!TextUtils.isEmpty(getLogin())) {
            mTracker.set("&uid", getLogin());
        }

        return mTracker;
    }

    private static void initAnalytics(Context context) {
        GoogleAnalytics.getInstance(context).getLogger().setLogLevel(2);
        GoogleAnalytics.getInstance(context).setDryRun(false);
    }

    private static String getTrackerId() {
        return "UA-00000000-0";
    }

    private static String getLogin() {
        // Reloads the login only while it is null, so an empty value stays cached and keeps both
        // the dimension and the user id unset.
        if (sLogin == null) {
            sLogin = VKMSettings.getLogin();
        }
        return sLogin;
    }

    public static void sendGAScreen(String name) {
        VKMApp.getTracker().setScreenName(name);
        HitBuilders.ScreenViewBuilder tempBuilder = new HitBuilders.ScreenViewBuilder();
        if (!TextUtils.isEmpty(getLogin())) {
            tempBuilder.setCustomDimension(1, getLogin());
        }

        VKMApp.getTracker().send(tempBuilder.build());
    }

    public static void sendGAEvent(String category, String action) {
        sendGAEvent(category, action, null);
    }

    public static void sendGAEvent(String category, String action, String label) {

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        // Null parts are left unset instead of being passed to the builder.
        if (category != null) {
            builder.setCategory(category);
        }
        if (action != null) {
            builder.setAction(action);
        }
        if (label != null) {
            builder.setLabel(label);
        }

        if (!TextUtils.isEmpty(getLogin())) {
            builder.setCustomDimension(1, getLogin());
        }
        VKMApp.getTracker().send(builder.build());
    }

    public static String makeCategory(String item) {
        // For example, "main" becomes "vkm-android [prod] / main".
        return String.format("vkm-android [prod] / %s", item);
    }

    public static String makeDefaultErrorAction() {
        return "viewErrors / [system] / Произошла ошибка при выполнении операции";
    }

    public static String makeLinkClickAction(String url) {
        return String.format("clickLinksLB / [EXT] / %s", url);
    }
}
