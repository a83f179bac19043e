/* Stand-in for the social sign-in SDK (an outside service): written from its callers in this app. Login hands back a token for the stand-in user below, and users.get answers from that user. */
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.vk.sdk.api.VKError;

/**
 * login opens the consent screen (VKServiceActivity) for a result; onActivityResult turns that
 * result into a token or an error.
 */
public class VKSdk {
    public static final int VK_SDK_REQUEST_CODE = 0xf228;
    static final String EXTRA_SCOPE = "vk_scope";
    static final String EXTRA_TOKEN = "vk_access_token";
    static final String EXTRA_USER_ID = "vk_user_id";
    static final String EXTRA_EMAIL = "vk_email";

    /** The stand-in's own user: what users.get answers with and what login signs in as. */
    public static final Map<String, String> USER = new LinkedHashMap<>();

    static {
        USER.put("id", "100200300");
        USER.put("first_name", "Анна");
        USER.put("last_name", "Ли");
        USER.put("bdate", "1.2.1990");
        USER.put("email", "anna.lee@example.com");
    }

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        USER.put("photo_200", userPhoto(sContext));
    }

    /** The stand-in user's photo: a plain square kept in the app's cache, as a file URL. */
    private static String userPhoto(Context context) {
        File photo = new File(context.getCacheDir(), "vk_user_photo_200.png");
        if (!photo.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x27, 0x87, 0xF5));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return Uri.fromFile(photo).toString();
    }

    public static void login(Activity activity, String... scope) {
        if (sContext == null) {
            throw new IllegalStateException("VKSdk is not initialized");
        }
        activity.startActivityForResult(new Intent(activity, VKServiceActivity.class)
                .putExtra(EXTRA_SCOPE, TextUtils.join(",", Arrays.asList(scope))), VK_SDK_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != VK_SDK_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
            callback.onResult(new VKAccessToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_EMAIL)));
        } else {
            callback.onError(new VKError(VKError.VK_CANCELED));
        }
        return true;
    }

    static Intent consent(String scope) {
        Intent result = new Intent()
                .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString())
                .putExtra(EXTRA_USER_ID, USER.get("id"));
        if (scope != null && Arrays.asList(scope.split(",")).contains("email")) {
            result.putExtra(EXTRA_EMAIL, USER.get("email"));
        }
        return result;
    }
}
