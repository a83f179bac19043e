/*
 * Keeps the chosen API host in preferences and points ApiClient at it. setHost accepts only
 * entries of HOSTS, setDefault clears the saved choice, and getHost falls back to the production
 * host when nothing is stored. verifyProductionHost is a static name check that the TLS hostname
 * verifier relies on.
 */
package ru.vk.mobile.network;

import android.content.Context;
import android.text.TextUtils;

import ru.dalnono.mlknetwork.ApiClient;

import unnamed.ListUtils;
import unnamed.PreferenceStore;

public class HostManager {

    public static final String HOST_PROD = "https://api.carrier-app.example/mlk/";
    public static final String HOST_TEST = "https://test-api.operator-lab.example/mlk/";

    /**
     * setHost checks against this list, so any new host has to be added here.
     */
    public static final String[] HOSTS = { HOST_PROD, HOST_TEST };

    private static HostManager sInstance;

    private PreferenceStore mHostPreferences;

    private HostManager(Context context) {
        this.mHostPreferences = new PreferenceStore(context, "VKM_host_prefs");
    }

    /**
     * Keeps the first context it is given; later calls return the same instance and ignore their
     * argument.
     */
    public static HostManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HostManager(context);
        }
        return sInstance;
    }

    public void setDefault() {
        // After the saved host is cleared, the client is pointed at getHost(), which then
        // returns HOST_PROD.
        mHostPreferences.clear();
        ApiClient.setBaseUrl(getHost());
    }

    public void setHost(String host) {
        // An unknown value throws before anything is stored, so the saved host and the client URL
        // stay as they were.
        if (ListUtils.contains(HOSTS, host)) {
            mHostPreferences.putString("host", host);
            ApiClient.setBaseUrl(host);
        }
        else {
            throw new IllegalArgumentException("Unknown host");
        }
    }

    public String getHost() {
        return mHostPreferences.getString("host", HOST_PROD);
    }

    public static boolean verifyProductionHost(String hostnameUnderVerification) {
        // A null or empty name returns false. Otherwise the match ignores case but must equal the
        // production host name exactly, so subdomains fail.
        return !TextUtils.isEmpty(hostnameUnderVerification) &&
               hostnameUnderVerification.equalsIgnoreCase("api.carrier-app.example");
    }

}
