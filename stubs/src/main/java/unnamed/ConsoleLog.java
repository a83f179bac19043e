/* Stand-in for the tagged console log library (not served): writes onto android.util.Log. */
package unnamed;

import android.util.Log;

public class ConsoleLog {
    public static void error(String message) {
        if (LogConfig.sLevel == LogLevel.FULL) {
            Log.e(LogConfig.sTag, message + caller());
        }
    }

    public static void debug(String message) {
        if (LogConfig.sLevel == LogLevel.FULL) {
            Log.d(LogConfig.sTag, message + caller());
        }
    }

    private static String caller() {
        StringBuilder frames = new StringBuilder();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 2; i < trace.length && i < 2 + LogConfig.sDepth; i++) {
            frames.append("\n    at ").append(trace[i]);
        }
        return frames.toString();
    }
}
