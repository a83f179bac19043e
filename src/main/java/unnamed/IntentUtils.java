package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

/**
 * Intents that open web pages.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens the page in a custom tab with the given toolbar colour.
     */
    public static void openCustomTab(Activity activity, String url, int toolbarColor) {
        new CustomTabsIntent.Builder()
                .setToolbarColor(toolbarColor)
                .build()
                .launchUrl(activity, Uri.parse(url));
    }
}
