/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT result);

    void onError(VKError error);
}
