/* Stand-in for RoboTools' RTMaterialProgressView (RoboToolsLibrary is not served): an
 * indeterminate progress circle in the theme's accent colour. */
package eu.livotov.labs.android.robotools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RTMaterialProgressView extends ProgressBar {
    public RTMaterialProgressView(Context context) {
        this(context, null);
    }

    public RTMaterialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
