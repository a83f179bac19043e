/*
 * Decides where the splash leads once the intro animation ends. onStartSceneComplete either runs
 * AuthCheckLoader for a new user or goes straight to the pin or login screen. The loader clears
 * earlier UI, runs mAuthModel.check in the background, and then opens intro, pin or login. On
 * failure it shows a message and button chosen from the exception type. A connectivity receiver,
 * registered between the activity's onStart and onStop, reruns the same loader when the active
 * network type changes, as the retry button does.
 */
package ru.vk.mobile.screens.auth.splash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.auth.exceptions.IllegalMsisdnException;
import ru.vk.mobile.models.auth.exceptions.IllegalUserException;
import ru.vk.mobile.screens.auth.splash.SplashActivity.ActionType;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.PinFlags;

/**
 * Splash screen presenter
 */
public class SplashPresenter extends AbsBasePresenter<ISplashView> {

    /**
     * -1 means no network type has been seen yet. The first broadcast with an active network only
     * records its type and does not retry.
     */
    private int mCurrentNetworkConnectionType = -1;

    @Inject
    AuthorizationModel mAuthModel;

    /**
     * Network state receiver
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // For example, a first broadcast with TYPE_WIFI (1) stores 1 with no retry. A
                    // later TYPE_MOBILE (0) differs, so 0 is stored and retry runs. Broadcasts
                    // without an active network leave the stored type alone, so reconnecting to
                    // the same type does not retry.
                    if (mCurrentNetworkConnectionType < 0) {
                        mCurrentNetworkConnectionType = activeNetwork.getType();
                    }

                    int type = activeNetwork.getType();

                    if (mCurrentNetworkConnectionType != type) {
                        mCurrentNetworkConnectionType = type;

                        retry();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle params) {
        super.onCreate(view, savedState, params);
        // mAuthModel is null until this injection, so it must precede any model use.
        DaggerInjector.inject(this);

        getView().playStartScene();
    }

    void onRegisterReceiver(Activity activity) {
        activity.registerReceiver(mNetworkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The IllegalArgumentException from unregistering a receiver that is not registered is
     * ignored, so an unmatched stop does not crash.
     */
    void onUnregisterReceiver(Activity activity) {
        try {
            activity.unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException i){
            // Do nothing
        }
    }

    void onStartSceneComplete() {
        // New users always go through the background check. Existing users skip it and go directly
        // to pin or login.
        if (mAuthModel.isNewUser()) {
            execute(new AuthCheckLoader());
        } else if (hasView()) {
            onContinue();
        }
    }

    void retry() {
        execute(new AuthCheckLoader());
    }

    /**
     * Open next screen
     */
    private void onContinue() {
        // A stored pin code leads to the pin screen; otherwise the login screen opens.
        if (mAuthModel.hasPinCode()) {
            this.getView().onOpenPinCodeScreen();
        } else {
            this.getView().onOpenLoginScreen();
        }
    }

    private boolean isCellularConnection() {
        return PinFlags.isCellular(getContext());
    }

    /**
     * Splash loader
     */
    private class AuthCheckLoader implements LoaderTaskCallback<Void> {
        @Override
        public void onPreExecute() {
            // The previous message, button and error are cleared before progress shows, so a retry
            // starts from a blank state.
            if (hasView()) {
                getView().hideAction();
                getView().hideMessage();
                getView().hideErrorMessage();
                getView().showProgress();
            }
        }

        @Override
        public Void executeInBackground() throws Throwable {
            // Runs off the main thread. Any exception it throws is delivered to onError instead of
            // onSuccess.
            mAuthModel.check();
            return null;
        }

        @Override
        public void onSuccess(Void aVoid) {
            if (hasView()) {
                // isNewUser is read again after check, so the result reflects whatever check
                // recorded.
                if (mAuthModel.isNewUser()) {
                    getView().onOpenIntroScreen();
                } else {
                    onContinue();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (hasView()){
                // Progress is hidden only on error. On success the next screen opens and this one
                // finishes instead.
                getView().hideProgress();

                // An MSISDN error off cellular shows the Wi-Fi hint with a settings button. The
                // same error on cellular, or an IllegalUserException, shows the CONNECT hint,
                // whose button the view hides. Any other error lets an existing user with a
                // non-empty login continue; everyone else gets the error text and a retry button.
                if (e instanceof IllegalMsisdnException) {
                    if (!isCellularConnection()) {
                        // User should enable cellular connection

                        getView().showMessage(ActionType.SETTINGS);
                        getView().showAction(ActionType.SETTINGS);
                    } else {
                        getView().showMessage(ActionType.CONNECT);
                        getView().showAction(ActionType.CONNECT);
                    }
                } else if (e instanceof IllegalUserException) {
                    getView().showMessage(ActionType.CONNECT);
                    getView().showAction(ActionType.CONNECT);

                } else {
                    // When something goes wrong
                    // User is existing not new one

                    if (!mAuthModel.isNewUser() && !TextUtils.isEmpty(mAuthModel.getLogin())) {
                        onContinue();
                    } else {
                        getView().showErrorMessage(GeneralErrorHandler.makeErrorText(getContext(), e));
                        getView().showAction(ActionType.RETRY);
                    }
                }
            }
        }
    }
}
