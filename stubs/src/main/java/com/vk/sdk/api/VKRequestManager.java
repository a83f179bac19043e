/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk.api;

public class VKRequestManager {
    private static final VKRequestManager INSTANCE = new VKRequestManager();

    public static VKRequestManager getInstance() {
        return INSTANCE;
    }

    /** A users.get request with the given parameters. */
    public VKRequest createRequest(VKParameters parameters) {
        return new VKRequest(parameters);
    }
}
