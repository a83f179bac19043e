package unnamed;

import android.content.Intent;

public final class ShareIntents {

    private ShareIntents() {
    }

    /**
     * Shares plain text with an app the user picks.
     */
    public static Intent createTextIntent(String text) {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
    }
}
