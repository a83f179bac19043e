/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk.api;

public class VKError {
    public static final int VK_CANCELED = -102;
    public static final int VK_API_ERROR = -101;

    public final int errorCode;
    public String errorMessage;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorCode == VK_CANCELED ? "Canceled" : "API error";
    }

    @Override
    public String toString() {
        return "VKError (" + errorCode + "): " + errorMessage;
    }
}
