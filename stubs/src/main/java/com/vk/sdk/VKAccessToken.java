/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk;

public class VKAccessToken {
    public final String accessToken;
    public final String userId;
    public final String email;

    public VKAccessToken(String accessToken, String userId, String email) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.email = email;
    }
}
