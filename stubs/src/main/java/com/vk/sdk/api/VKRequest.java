/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vk.sdk.VKSdk;

/**
 * users.get: setting the listener sends the request; the answer comes on the main thread with the
 * requested fields of the stand-in user, or an API error for an unknown user id.
 */
public class VKRequest {
    private final VKParameters parameters;

    VKRequest(VKParameters parameters) {
        this.parameters = parameters;
    }

    public void setRequestListener(final VKRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!VKSdk.USER.get("id").equals(String.valueOf(parameters.get("user_id")))) {
                    listener.onError(new VKError(VKError.VK_API_ERROR));
                    return;
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", Long.parseLong(VKSdk.USER.get("id")));
                for (String field : String.valueOf(parameters.get("fields")).split(",")) {
                    if (VKSdk.USER.containsKey(field.trim()) && !"id".equals(field.trim())) {
                        user.addProperty(field.trim(), VKSdk.USER.get(field.trim()));
                    }
                }
                JsonArray users = new JsonArray();
                users.add(user);
                JsonObject response = new JsonObject();
                response.add("response", users);
                listener.onComplete(new VKResponse(response.toString()));
            }
        });
    }

    public abstract static class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }
    }
}
