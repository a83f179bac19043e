/*
 * Declares the Retrofit endpoints for signing in and out, checking and restoring a session,
 * generating a password, fetching a captcha image and reading or acknowledging the autologin
 * notice. Each method returns an unexecuted Call, so nothing is sent until the caller runs execute
 * or enqueue. JSON bodies are wrapped in Result, while the raw endpoints hand back a ResponseBody.
 * Custom Mega-* headers are attached per method to mark cookie use or a secure host.
 */
package ru.dalnono.mlknetwork.api.auth;

import ru.dalnono.mlknetwork.api.auth.entity.AuthCheckResponse;
import ru.dalnono.mlknetwork.api.auth.entity.AuthDirectResponse;
import ru.dalnono.mlknetwork.api.auth.entity.GeneratePasswordResponse;
import ru.dalnono.mlknetwork.api.auth.entity.GetAutoLoginNotificationResponse;
import ru.dalnono.mlknetwork.api.auth.entity.LoginResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthorizationNetworkService {

    /**
     * Plain login sends the credentials as form fields and marks the request with Mega-Use-Cookie
     * false. The captcha overload below carries no such header, so the two differ in more than the
     * extra field.
     */
    @FormUrlEncoded
    @Headers(value = "Mega-Use-Cookie: false")
    @POST(value = "login")
    Call<Result<LoginResponse>> login(@Field(value = "login") String login,
                                         @Field(value = "password") String password);

    @FormUrlEncoded
    @POST(value = "login")
    Call<Result<LoginResponse>> login(@Field(value = "login") String login,
                                         @Field(value = "password") String password,
                                         @Field(value = "captcha") String captcha);

    @GET(value = "api/password/generate")
    @Headers(value = "Mega-Secure-Host: true")
    Call<Result<GeneratePasswordResponse>> generatePassword();

    @GET(value = "auth/check")
    @Headers(value = "Mega-Use-Cookie: true")
    Call<Result<AuthCheckResponse>> check();

    @GET(value = "auth/direct")
    @Headers(value = "Mega-Use-Cookie: true")
    Call<Result<AuthDirectResponse>> direct();

    /**
     * Logout, the autologin post and the captcha all return a ResponseBody instead of a
     * parsed Result, so the caller has to handle any body.
     */
    @GET(value = "logout")
    Call<ResponseBody> logout();

    @GET(value = "api/notification/autologin")
    Call<Result<GetAutoLoginNotificationResponse>> getAutoLoginNotification();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path of
     * the base URL, whereas the GET above uses a relative path.
     */
    @POST(value = "/api/notification/autologin")
    Call<ResponseBody> postAutoLoginNotification();

    /**
     * Content-Type is declared on a GET with no body. The image bytes come back in the
     * ResponseBody, which the caller must read and close.
     */
    @GET(value = "auth/captcha")
    @Headers(value = "Content-Type: image/png;charset=UTF-8")
    Call<ResponseBody> getCaptcha();

}
