package ru.dalnono.mlknetwork.api.auth;

import ru.dalnono.mlknetwork.api.auth.entity.AuthCheckResponse;
import ru.dalnono.mlknetwork.api.auth.entity.AuthDirectResponse;
import ru.dalnono.mlknetwork.api.auth.entity.GeneratePasswordResponse;
import ru.dalnono.mlknetwork.api.auth.entity.GetAutoLoginNotificationResponse;
import ru.dalnono.mlknetwork.api.auth.entity.LoginResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ApiCall;
import unnamed.CloseableResponse;
import unnamed.FormEncoded;
import unnamed.FormField;
import unnamed.GetRequest;
import unnamed.Headers;
import unnamed.PostRequest;

public interface AuthorizationNetworkService {

    /**
     * Only this two-argument login sends Mega-Use-Cookie set to false. The captcha overload below
     * sends no such header, so a change to one does not carry over to the other.
     */
    @FormEncoded
    @Headers(value = "Mega-Use-Cookie: false")
    @PostRequest(value = "login")
    ApiCall<Result<LoginResponse>> login(@FormField(value = "login") String login,
                                         @FormField(value = "password") String password);

    @FormEncoded
    @PostRequest(value = "login")
    ApiCall<Result<LoginResponse>> login(@FormField(value = "login") String login,
                                         @FormField(value = "password") String password,
                                         @FormField(value = "captcha") String captcha);

    @GetRequest(value = "api/password/generate")
    @Headers(value = "Mega-Secure-Host: true")
    ApiCall<Result<GeneratePasswordResponse>> generatePassword();

    @GetRequest(value = "auth/check")
    @Headers(value = "Mega-Use-Cookie: true")
    ApiCall<Result<AuthCheckResponse>> check();

    @GetRequest(value = "auth/direct")
    @Headers(value = "Mega-Use-Cookie: true")
    ApiCall<Result<AuthDirectResponse>> direct();

    /**
     * Logout, the autologin post and the captcha all return a CloseableResponse instead of a
     * parsed Result, so the caller has to handle any body.
     */
    @GetRequest(value = "logout")
    ApiCall<CloseableResponse> logout();

    @GetRequest(value = "api/notification/autologin")
    ApiCall<Result<GetAutoLoginNotificationResponse>> getAutoLoginNotification();

    @PostRequest(value = "/api/notification/autologin")
    ApiCall<CloseableResponse> postAutoLoginNotification();

    @GetRequest(value = "auth/captcha")
    @Headers(value = "Content-Type: image/png;charset=UTF-8")
    ApiCall<CloseableResponse> getCaptcha();

}
