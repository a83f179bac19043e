/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk.api;

public class VKResponse {
    public final String responseString;

    VKResponse(String responseString) {
        this.responseString = responseString;
    }
}
