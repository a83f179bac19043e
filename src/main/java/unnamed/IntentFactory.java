package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent viewUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
