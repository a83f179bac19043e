/* Stand-in for the tagged console log library (not served): writes onto android.util.Log. */
package unnamed;

/** The log's settings: its tag, whether it prints and how many stack frames it adds. */
public class LogConfig {
    static String sTag = "LOG";
    static LogLevel sLevel = LogLevel.FULL;
    static int sDepth = 0;

    public static LogConfig forTag(String tag) {
        sTag = tag;
        return new LogConfig();
    }

    public LogConfig enable() {
        sLevel = LogLevel.FULL;
        return this;
    }

    public LogConfig setLevel(LogLevel level) {
        sLevel = level;
        return this;
    }

    public LogConfig setDepth(int depth) {
        sDepth = depth;
        return this;
    }
}
