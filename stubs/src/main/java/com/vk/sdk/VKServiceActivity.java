/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk;

import android.app.Activity;
import android.os.Bundle;

/** The consent screen: the stand-in user agrees at once and the screen returns the token. */
public class VKServiceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, VKSdk.consent(getIntent().getStringExtra(VKSdk.EXTRA_SCOPE)));
        finish();
    }
}
