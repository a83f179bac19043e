/*
 * Runs a callback's executeInBackground off the main thread and reports the outcome through the
 * callback's hooks on the main thread. Errors are logged to Crashlytics. An unauthorized error
 * triggers one silent re-login and retry. If it persists, the cookie store is reset, a
 * token-expired broadcast is sent and the splash screen opens, and onError is not called. The
 * constructor runs injection, so mAuthModel and mContext are set before the task executes.
 */
package ru.vk.mobile.common.background;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.dalnono.mlknetwork.ApiClient;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;

import javax.inject.Inject;

/**
 * The AsyncTask wrapper
 */
public class AsyncLoaderTask<Response> extends AsyncTask<Void, Void, AsyncLoaderTask<Response>.ResponseWrapper> {
    private LoaderTaskCallback<Response> mCallback;
    /**
     * Set on the first unauthorized failure, so the retry happens only once.
     */
    private boolean isRepeatingExecute = false;
    /**
     * When true, unauthorized errors go straight to onError, with no re-login and no splash
     * redirect.
     */
    private boolean mIgnoreUnauthorizedError = false;

    @Inject
    AuthorizationModel mAuthModel;
    @Inject
    VKMApp mContext;

    public AsyncLoaderTask(LoaderTaskCallback<Response> callback) {
        this(callback, false);
    }

    public AsyncLoaderTask(LoaderTaskCallback<Response> callback, boolean ignoreUnauthorizedError) {
        mCallback = callback;
        mIgnoreUnauthorizedError = ignoreUnauthorizedError;
        DaggerInjector.inject(this);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (mCallback != null) {
            mCallback.onPreExecute();
        }
    }

    /**
     * Example: the first call throws an unauthorized error. The flag is set, a re-login is
     * attempted and the method calls itself. If the retry throws the same error, the flag makes it
     * store the error, and onPostExecute then opens the splash screen. Any other error is stored
     * on the first attempt. The callback must be non-null here, since it supplies the work.
     */
    @Override
    protected ResponseWrapper doInBackground(Void... params) {
        ResponseWrapper wrapper = new ResponseWrapper();

        try {
            wrapper.successResponse = mCallback.executeInBackground();
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);

            if (isUnauthorizedException(throwable) && !mIgnoreUnauthorizedError) {
                if (!isRepeatingExecute) {
                    isRepeatingExecute = true;

                    // If a PIN code is set, login() is used; otherwise the stored login and local
                    // password are used, if a password exists. With neither, no login is
                    // attempted, but the retry still runs.
                    try {
                        if (mAuthModel.hasPinCode()) {
                            mAuthModel.login();
                        } else if (!TextUtils.isEmpty(mAuthModel.getLocalPassword())) {
                            mAuthModel.login(mAuthModel.getLogin(), mAuthModel.getLocalPassword());
                        }
                    } catch (Throwable throwable2) {
                        // re-login failure is ignored; the request is retried once anyway
                    }

                    wrapper = doInBackground(params);
                } else {
                    wrapper.error = throwable;
                }
            } else {
                wrapper.error = throwable;
            }
        }

        return wrapper;
    }

    /**
     * Any result with no error counts as success and goes to onSuccess, even when the response is
     * null.
     */
    @Override
    protected void onPostExecute(ResponseWrapper result) {
        super.onPostExecute(result);

        if (result != null) {
            if (result.isSuccess()) {
                if (mCallback != null) {
                    mCallback.onSuccess(result.successResponse);
                }
            } else {
                if (isUnauthorizedException(result.error) && !mIgnoreUnauthorizedError) {
                    startLaunchActivity();
                } else if (mCallback != null) {
                    mCallback.onError(result.error);
                }
            }
        }
    }

    /**
     * True only for the imported exception type with HTTP response code 401 and error code "a100".
     * Any other 401 is treated as an ordinary error, and null gives false.
     */
    public static boolean isUnauthorizedException(Throwable throwable) {
        return throwable instanceof MegafonException && 401 == ((MegafonException) throwable).getResponseCode()
                && "a100".equals(((MegafonException) throwable).code);
    }

    /**
     * Clears stored cookies before announcing expiry, so the splash screen starts without the old
     * session. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
     * context, not from an activity.
     */
    private void startLaunchActivity() {
        ApiClient.resetCookieStore();

        mContext.sendBroadcast(new Intent("ru.vk.mobile.action.TOKEN_EXPIRED"));
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }

    /**
     * Carries either the callback's result or the throwable from doInBackground to onPostExecute.
     * Success is decided solely by error being null.
     */
    class ResponseWrapper {
        Response successResponse;
        Throwable error;

        boolean isSuccess() {
            return error == null;
        }
    }

}
