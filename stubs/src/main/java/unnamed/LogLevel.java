/* Stand-in for the tagged console log library (not served): writes onto android.util.Log. */
package unnamed;

public enum LogLevel {
    FULL,
    NONE
}
