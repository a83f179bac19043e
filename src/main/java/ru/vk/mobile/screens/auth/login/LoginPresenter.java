/*
 * Drives the password-login screen. It chooses the title and the first SMS step from the model's
 * new-user state and from a stored password-request deadline. Login and password requests run as
 * background tasks, and their results send the view to the next screen, a captcha dialog or an
 * error. A login link, from the arguments or from a later intent, supplies a phone number and
 * optionally a password; a password starts an automatic login after a short delay. Each callback
 * checks hasView before touching the view, because a task may finish after the view is gone.
 */
package ru.vk.mobile.screens.auth.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.dalnono.mlknetwork.api.auth.entity.GeneratePasswordResponse;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;

import javax.inject.Inject;

public class LoginPresenter extends AbsBasePresenter<ILoginView> {

    @Inject
    AuthorizationModel mAuthModel;

    /**
     * Lockout in milliseconds after a failed password request: now plus 90000 gives a 90-second
     * countdown.
     */
    private static final long AFTER_ERROR_DEFAULT_TIMEOUT = 90000;

    /**
     * Codes on the failure exception that isNeedCaptcha treats as a request for captcha input;
     * case is ignored when matching.
     */
    private static final String CODE_CAPTCHA_NEEDED = "a211";
    private static final String CODE_CAPTCHA_WRONG = "a212";

    @Arg("login_link")
    private String mLoginLink;

    @Arg("extra_reset_login")
    private boolean mIsNeedToResetLogin = false;

    /**
     * Password taken from the login link; it stays null when the link has none, and then no
     * automatic login happens.
     */
    private String mPassword;

    @Override
    public void onCreate(IView view, Bundle arg, Bundle savedInstanceState) {
        super.onCreate(view, arg, savedInstanceState);
        // Injection must happen before any use of mAuthModel below, including the one in
        // processReceivedSms.
        DaggerInjector.inject(this);

        if (!TextUtils.isEmpty(mLoginLink)) {
            processReceivedSms();
        }

        // Checked before the branch so that a running countdown suppresses a new SMS prompt: if
        // the stored deadline is still ahead, the view is already counting down and
        // onSendNewPasswordInSMS is skipped.
        boolean isWasDisabled = checkPasswordTimeout();

        // A known user with no reset request gets the enter-password title. A new user, or a
        // reset, gets the SMS-sent title with the number from getLogin.
        if (!mAuthModel.isNewUser() && !mIsNeedToResetLogin) {
            getView().setEnterPasswordTitleText(mAuthModel.getLogin());
        } else {
            if (!isWasDisabled) {
                getView().onSendNewPasswordInSMS();
            }
            getView().setSmsSentTitleText(getLogin());
        }
        if (!TextUtils.isEmpty(mPassword)) {
            fireAutoLogin();
        }
    }

    private void fireAutoLogin() {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one. login is called even when the view is gone, but LoginTask then makes no
        // request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasView()) {
                    getView().setPassword(mPassword);
                }
                login();
            }
        }, 200L);
    }

    /**
     * check timeout from settings
     * @return true if time is not out, otherwise false
     */
    private boolean checkPasswordTimeout() {
        boolean isWasDisabled = false;
        // Remaining wait in milliseconds. With a deadline 30000 ms ahead, ttwt is 30000 and the
        // view starts a 30-second countdown; a deadline that is now or already past leaves the
        // view untouched.
        long ttwt = VKMSettings.getPasswordRequestTimeout() - System.currentTimeMillis();
        if (ttwt > 0) {
            getView().runPasswordSentTimeOut(ttwt);
            isWasDisabled = true;
        }
        return isWasDisabled;
    }

    private void processReceivedSms() {
        // Reads the msisdn and password query parameters. getQueryParameter returns null for a
        // missing key, so a link without a password leaves mPassword null.
        Uri uri = Uri.parse(mLoginLink);
        String login = uri.getQueryParameter("msisdn");
        mPassword = uri.getQueryParameter("password");
        mAuthModel.saveIdentifiedVkMsisdn(login);
    }

    void processReceivedIntent(Intent intent) {
        // Handles a link delivered to a screen that is already running. Intents without the extra
        // are ignored, and the title set in onCreate is not updated.
        if (intent.getExtras() != null && intent.getExtras().containsKey("login_link")) {
            mLoginLink = intent.getStringExtra("login_link");
            processReceivedSms();
            if (!TextUtils.isEmpty(mPassword)) {
                fireAutoLogin();
            }
        }
    }

    void login() {
        execute(new LoginTask());
    }

    void sendAnotherPassword() {
        // A new user goes straight to the SMS flow; a known user is first asked to confirm the
        // change for their stored login.
        if (mAuthModel.isNewUser()) {
            getView().onSendNewPasswordInSMS();
        } else {
            getView().onConfirmPasswordChange(mAuthModel.getLogin());
        }
    }

    void requestNewPassword() {
        execute(new RequestPasswordTask());
    }

    /**
     * A null errorId gives false, because equalsIgnoreCase is called on the constant and returns
     * false for null.
     */
    private boolean isNeedCaptcha(String errorId) {
        return CODE_CAPTCHA_NEEDED.equalsIgnoreCase(errorId) ||
                CODE_CAPTCHA_WRONG.equalsIgnoreCase(errorId);
    }

    private String getLogin() {
        // A new user has no stored login yet, so the phone number saved from the login link is
        // used in its place.
        return mAuthModel.isNewUser() ? mAuthModel.getIdentifiedVkMsisdn() : mAuthModel.getLogin();
    }

    // возвращаемся из диалога с результатом
    void onCaptchaResult(String captcha) {
        if (getView() != null) {
            if (TextUtils.isEmpty(getLogin()) || TextUtils.isEmpty(getView().getPassword()) ||
                    TextUtils.isEmpty(captcha)) {
                // something get wrong here
            }
            // Starts a login that sends this captcha text along with the password currently in the
            // view.
            execute(new LoginTask(captcha));
        }
    }

    /**
     * Login request: a non-empty captcha selects the three-argument model call, otherwise the
     * two-argument call is used; the only visible result is the navigation in onSuccess.
     */
    private class LoginTask implements LoaderTaskCallback<Void> {

        private String mCaptcha;

        private boolean mIsWasNewUser;

        LoginTask(String captcha) {
            mCaptcha = captcha;
        }

        LoginTask() {
            this(null);
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                // запоминаем признак нового пользователя до логина
                mIsWasNewUser = mAuthModel.isNewUser();
                getView().showLoading();
            }
        }

        @Override
        public Void executeInBackground() throws Throwable {
            // With no view there is no password to read, so no request is made and null is
            // returned; hasView in onSuccess then blocks navigation.
            if (hasView()) {
                if (TextUtils.isEmpty(mCaptcha)) {
                    mAuthModel.login(getLogin(), getView().getPassword());
                } else {
                    mAuthModel.login(getLogin(), getView().getPassword(), mCaptcha);
                }
            }
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            // Navigation uses the new-user flag captured in onPreExecute, not the model's state
            // after login. A known user without a PIN goes to PIN setup before the main screen.
            if (hasView()) {
                // если пользователь был новый, сразу идем на авторизацию
                if (mIsWasNewUser) {
                    getView().onOpenVkAuthScreen();
                } else if (!mAuthModel.hasPinCode()) {
                    getView().onOpenSetupPinCodeScreen();
                } else {
                    getView().onOpenMainScreen();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                getView().hideLoading();
                // The captcha dialog opens only for the failure exception type carrying one of the
                // two captcha codes; every other error, including that type with another code, is
                // shown as text.
                if (e instanceof MegafonException &&
                        isNeedCaptcha(((MegafonException)e).code)) {
                    getView().showCaptchaDialog();
                // что-то пошло не так
                } else {
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        }
    }

    private class RequestPasswordTask implements
            LoaderTaskCallback<GeneratePasswordResponse> {

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(R.string.sending);
            }
        }

        @Override
        public GeneratePasswordResponse executeInBackground() throws Throwable {
            // Runs whether or not a view exists; without one, the result is dropped by the hasView
            // checks.
            return mAuthModel.generatePassword();
        }

        @Override
        public void onSuccess(GeneratePasswordResponse result) {
            if (hasView()) {
                getView().hideLoadingDialog();
                if (result.isPasswordGenerated()) {
                    // The response timeout is added to the current time in milliseconds and
                    // stored, so onCreate can resume the countdown later; checkPasswordTimeout
                    // then starts it from the stored value.
                    VKMSettings.setPasswordRequestTimeout(System.currentTimeMillis() +
                            result.getTimeout());
                    checkPasswordTimeout();
                } else {
                    getView().showError(R.string.password_generate_not_complete);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()) {
                // Only the failure exception type or an I/O timeout sets the default lockout;
                // other errors show a message with no countdown.
                if (e instanceof MegafonException ||
                        GeneralErrorHandler.isIOTimeoutException(e)) {
                    VKMSettings.setPasswordRequestTimeout(System.currentTimeMillis() +
                            AFTER_ERROR_DEFAULT_TIMEOUT);
                    checkPasswordTimeout();
                }
                getView().hideLoadingDialog();
                getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
            }
        }

    }

}
