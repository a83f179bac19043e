/*
 * Wraps VK SDK login and user lookups, plus two promo code calls to the app's own network service.
 * The two user methods build a VKRequest with a list of fields and call the listener's
 * onPreExecute. They then attach a VK request listener that parses the response string and reports
 * a value or an error text through OnVKRequestListener. The promo code methods go through the base
 * class's execute helpers and pass failures to the caller as Throwable.
 */
package ru.vk.mobile.models.vk;

import android.app.Activity;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.vk.entity.VKUser;
import ru.vk.mobile.models.vk.parser.VKUserParser;
import ru.vk.mobile.models.vk.parser.VKUserPhotoParser;
import ru.dalnono.mlknetwork.api.vk.VKNetworkService;
import ru.dalnono.mlknetwork.api.vk.entity.PromoCode;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKRequestManager;
import com.vk.sdk.api.VKResponse;
import okhttp3.ResponseBody;

public class VKModel extends AbstractModel {

    /**
     * Permission scope passed to VKSdk.login; it holds only email.
     */
    private static final String sScope[] = new String[]{
            "email"
    };

    private VKNetworkService mService;

    public VKModel(BoxStore store, VKMApp app) {
        super(store, app);
    }

    /**
     * Created on the first call and reused after that.
     */
    private VKNetworkService getService() {
        if (mService == null) {
            mService = create(VKNetworkService.class);
        }
        return mService;
    }

    public void login(Activity activity) {
        VKSdk.login(activity, sScope);
    }

    /**
     * Asks for the id, names, the 200px photo and the birth date of token.userId; the email is not
     * among these fields and is copied from the token instead.
     */
    public void getUserInfo(final VKAccessToken token, final OnVKRequestListener<VKUser> listener) {
        VKRequest request = makeUserGetRequest(token.userId, "id,first_name,last_name,photo_200,bdate");
        // Runs before the response listener is even attached, so the caller can show progress
        // before any result arrives.
        listener.onPreExecute();
        request.setRequestListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                super.onComplete(response);
                try {
                    // If the parser returns null because there is no response field, setEmail
                    // throws NullPointerException and the catch below turns it into an error text.
                    // An exception thrown by the listener's own onSuccess is caught the same way
                    // and reported through onError.
                    VKUser user = new VKUserParser().parseJSON(response.responseString);
                    user.setEmail(token.email);
                    listener.onSuccess(user);
                } catch (Exception e) {
                    listener.onError(GeneralErrorHandler.makeErrorText(getApp(), e));
                }
            }

            @Override
            public void onError(VKError error) {
                super.onError(error);
                // SDK errors pass the VKError message through unchanged, while parse failures go
                // through GeneralErrorHandler.
                listener.onError(error.errorMessage);
            }
        });
    }

    /**
     * Same flow as getUserInfo, but it asks only for photo_200 and delivers that string.
     */
    public void getUserPhoto(String userId, final OnVKRequestListener<String> listener) {
        VKRequest request = makeUserGetRequest(userId, "photo_200");
        listener.onPreExecute();
        request.setRequestListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                super.onComplete(response);
                try {
                    // A null photo from the parser reaches onSuccess unchanged; only thrown
                    // exceptions become onError.
                    String photo = new VKUserPhotoParser().parseJSON(response.responseString);
                    listener.onSuccess(photo);
                } catch (Exception e) {
                    listener.onError(GeneralErrorHandler.makeErrorText(getApp(), e));
                }
            }

            @Override
            public void onError(VKError error) {
                super.onError(error);
                listener.onError(error.errorMessage);
            }
        });
    }

    /**
     * Both user methods share this; the parameters are the user id and a comma-separated field
     * list.
     */
    private VKRequest makeUserGetRequest(String userId, String fields) {
        return VKRequestManager.getInstance().createRequest(VKParameters.of("user_id", userId, "fields", fields));
    }

    /**
     * Failures of the network call are thrown to the caller rather than reported to a listener.
     */
    public PromoCode getVKPromoCode() throws Throwable {
        return execute(getService().getVKPromoCode());
    }

    /**
     * The body is never read. It is closed in finally to release the connection, and it stays null
     * if executeSimple throws.
     */
    public void activatePromoCode(String code) throws Throwable {
        ResponseBody response = null;
        try {
            response = executeSimple(getService().activatePromoCode(code));
        }
        finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Callback contract for the VK user requests: onPreExecute first, then onSuccess or onError
     * when the response is handled.
     */
    public interface OnVKRequestListener<T> {

        void onPreExecute();

        void onSuccess(T object);

        void onError(String message);

    }

}
