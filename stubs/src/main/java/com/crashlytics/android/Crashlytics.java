/* Stand-in for crash reporting (an outside service, not served): keeps reported exceptions in memory and writes them to the log. */
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    /** Exceptions reported since start. */
    public static final List<Throwable> LOGGED = new ArrayList<>();

    public static synchronized void logException(Throwable throwable) {
        LOGGED.add(throwable);
        Log.w("Crashlytics", "logged exception", throwable);
    }
}
