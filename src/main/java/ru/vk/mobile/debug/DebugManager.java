/*
 * Static debug helpers: setup with a context, sending and clearing the log, a unique id, and
 * reading or saving the debug node string. Each method throws a RuntimeException rather than doing
 * this work.
 */
package ru.vk.mobile.debug;

import android.app.Activity;
import android.content.Context;

public class DebugManager {

    public static void init(Context context) {
        throw new RuntimeException("Stub");
    }

    public static void sendLog(Activity activity) {
        throw new RuntimeException("Stub");
    }

    public static void clearLogFile() {
        throw new RuntimeException("Stub");
    }

    public static String getUniqueId() {
        throw new RuntimeException("Stub");
    }

    public static String getXDebugNode() {
        throw new RuntimeException("Stub");
    }

    public static void saveXDebugNode(String xdebugNode) {
        throw new RuntimeException("Stub");
    }

}
