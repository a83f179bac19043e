/*
 * Ends the session after fifteen minutes without user interaction. It resets the ApiClient
 * cookies, stores -1 as the interaction time, broadcasts a token-expired action and opens
 * SplashActivity as a new task. interact() restarts the Handler timer and stores the current time
 * in VKMSettings. check() uses that stored time to either expire the session or restart the timer.
 */
package ru.vk.mobile.utils.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.dalnono.mlknetwork.ApiClient;

public class TimeoutManager {
    /**
     * Keeps the first caller's context for the singleton's whole lifetime; contexts passed later
     * are ignored.
     */
    private static TimeoutManager sInstance;

    private static final Handler HANDLER = new Handler();

    /**
     * 15 * 60 * 1000 = 900000 ms, or fifteen minutes.
     */
    private static final long TIMEOUT = 15 * 60 * 1000;

    private Context mContext;

    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ApiClient.resetCookieStore();
            VKMSettings.setUserLastInteractionTime(-1);
            mContext.sendBroadcast(new Intent("ru.vk.mobile.action.TOKEN_EXPIRED"));

            Intent intent = new Intent(mContext, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_NEW_TASK lets the stored context start the activity even when it is
            // not an Activity.
            mContext.startActivity(intent);
        }
    };


    private TimeoutManager(Context context) {
        this.mContext = context;
    }

    public static TimeoutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TimeoutManager(context);
        }

        return sInstance;
    }

    public void start() {
        // start does not remove an earlier post, so interact calls stop first to keep only one
        // timeout pending.
        HANDLER.postDelayed(mTimeoutRunnable, TIMEOUT);
    }

    public void stop() {
        HANDLER.removeCallbacks(mTimeoutRunnable);
    }

    public void interact() {
        stop();
        start();
        VKMSettings.setUserLastInteractionTime(System.currentTimeMillis());
    }

    public void check() {
        long lastInteractionTime = VKMSettings.getUserLastInteractionTime();
        // -1 marks an ended session, so nothing is scheduled. A last interaction 20 minutes ago
        // leaves -5 minutes, and the timeout runs now; one 10 minutes ago leaves 5 minutes, but
        // interact then schedules a full 15 minutes from now.
        if (lastInteractionTime != -1) {
            long spentTimeout = System.currentTimeMillis() - lastInteractionTime;
            long remainTimeout = TIMEOUT - spentTimeout;

            if (remainTimeout <= 0) {
                HANDLER.post(mTimeoutRunnable);
            } else {
                interact();
            }
        }
    }
}
