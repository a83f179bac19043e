/* Stand-in for RoboTools' drawable helpers (RoboToolsLibrary is not served). */
package eu.livotov.labs.android.robotools.graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class RTDrawables {
    /** A filled circle of the given diameter in pixels and colour. */
    public static Drawable makeRound(int size, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }
}
