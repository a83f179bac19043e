/*
 * Declares the Retrofit calls for profile settings: avatar image, user history, auto-login and SMS
 * notification switches, profile read and update, and password change. Paths are relative to the
 * client's base URL. Each annotated parameter becomes a query string value or, for the profile
 * update, the request body.
 */
package ru.dalnono.mlknetwork.api.settings;

import ru.dalnono.mlknetwork.api.settings.body.UserProfileRequestBody;
import ru.dalnono.mlknetwork.api.settings.entity.UserProfile;
import ru.dalnono.mlknetwork.api.settings.response.UserHistoryResponse;
import ru.dalnono.mlknetwork.common.Result;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsNetworkService {

    /**
     * Returns the raw response body instead of a parsed object, so the caller reads the image
     * bytes itself.
     */
    @Headers(value = "Content-Type: image/png;charset=UTF-8")
    @GET(value = "api/profile/avatar")
    Call<ResponseBody> getUserAvatar(@Query(value = "size") int size);

    @GET(value = "api/userHistory/list")
    Call<Result<UserHistoryResponse>> getUserHistory();

    /**
     * Sends the switch as status=true or status=false.
     */
    @GET(value = "api/profile/autologin")
    Call<ResponseBody> setUseAutoLogin(@Query(value = "status") boolean status);

    @POST(value = "api/profile/notifications")
    Call<ResponseBody> setUseSmsNotifications(@Query(value = "status") boolean status);

    @GET(value = "api/profile/info")
    Call<Result<UserProfile>> getUserProfile();

    @POST(value = "api/profile/info")
    Call<ResponseBody> updateUserProfile(@Body UserProfileRequestBody userProfileBody);

    @POST(value = "api/profile/password")
    Call<ResponseBody> changeUserPassword(
            @Query(value = "checkMode") boolean checkMode,
            @Query(value = "currentPassword") String currentPassword,
            @Query(value = "newPassword") String newPassword);
}
