/* Stand-in for crash reporting (an outside service, not served): keeps reported exceptions in memory and writes them to the log. */
package unnamed;

import android.content.Context;

/** Starts crash reporting with the given kits. */
public class ErrorReporting {
    private static Object[] sKits;

    public static void init(Context context, Object... kits) {
        sKits = kits;
    }
}
