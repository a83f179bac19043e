/*
 * Caches Typeface objects loaded from asset paths in a static LRU cache of 8 entries. A cache miss
 * loads the font from the app's assets and caches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    /**
     * The size counts entries, so the ninth distinct path pushes out the least recently used font.
     */
    private static final LruCache<String, Typeface> cache =
            new LruCache<>(8);

    private static final Map<String, Boolean> loadedFlags = new HashMap<>();

    public static Typeface loadTypeface(Context context, String fontPath) {
        Typeface tf = cache.get(fontPath);
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getResources().getAssets(), fontPath);
            if (tf == null) {
                Log.e("RTFontsHelper", "Cant init typeface: " + fontPath);
                // Nothing is cached on failure, so the next call for the same path tries the load
                // again.
                return null;
            }
            cache.put(fontPath, tf);
        }
        return tf;
    }

}
