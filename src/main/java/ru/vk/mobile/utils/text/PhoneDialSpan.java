/*
 * Link span that builds a tel: URI from a phone number and, when clicked, opens the dialer with
 * ACTION_DIAL instead of URLSpan's default view action.
 */
package ru.vk.mobile.utils.text;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

public class PhoneDialSpan extends URLSpan {

    // '#' is escaped so that the whole number stays part of the tel: URI
    private static final String ENCODED_DASH = Uri.encode("#");

    public PhoneDialSpan(String phoneToCall) {
        super("tel:" + phoneToCall.replace("#", ENCODED_DASH));
    }

    /**
     * Restores the URL through URLSpan's own parcel constructor.
     */
    public PhoneDialSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        final Uri uri = Uri.parse(getURL());
        final Intent i = new Intent(Intent.ACTION_DIAL, uri);

        widget.getContext().startActivity(i);
    }
}
