/*
 * Drives the settings screen: on create it injects itself through DaggerInjector, then either
 * loads the user profile in the background or binds the view straight from the profile
 * SettingsModel already holds. loadUser and refreshUser run the same background load and differ
 * only in the view calls around it; both end in an avatar request plus bindUI on success. The
 * avatar URL is kept in a @State field so it can be shown without another VK request, and refresh
 * or reload clear it first. Pin and fingerprint clicks open SettingsPinActivity with a mode extra
 * and request code 2.
 */
package ru.vk.mobile.screens.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ru.vk.mobile.common.background.AbsLoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.vk.VKModel;
import ru.vk.mobile.screens.settings.pin.SettingsPinActivity;
import ru.vk.mobile.screens.settings.pin.SettingsPinPresenter;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintHardwareUtils;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class SettingsPresenter extends AbsBasePresenter<ISettingsView> {

    @Inject
    AuthorizationModel mAuthModel;
    @Inject
    SettingsModel mSettingsModel;
    @Inject
    VKModel mVKModel;

    @State("user_profile_avatar")
    private String mUserAvatarUrl;

    @Override
    public void onCreate(IView view, Bundle state, Bundle savedState) {
        super.onCreate(view, state, savedState);

        // Injection must come before the null check below, because mSettingsModel is null until
        // then.
        DaggerInjector.inject(this);

        // A null profile means nothing is held yet, so the view shows loading and is bound only
        // after the load succeeds; otherwise bindUI runs at once.
        if (mSettingsModel.getUserProfile() == null) {
            loadUser();
        } else {
            bindUI();
        }
    }

    void onChangeAccountClick() {
        // Logout runs on the shared EXECUTOR instead of the calling thread, and nothing here
        // updates the view afterwards.
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                mAuthModel.logout();
            }
        });
    }

    void onPinClick(SettingsActivity activity) {
        Intent i = new Intent(getContext(), SettingsPinActivity.class);
        // With a PIN already set the screen opens in RESET_PIN mode, otherwise in SET_PIN mode.
        if (mAuthModel.hasPinCode()) {
            i.putExtra("mode", SettingsPinPresenter.Mode.RESET_PIN);
        } else {
            i.putExtra("mode", SettingsPinPresenter.Mode.SET_PIN);
        }
        activity.startActivityForResult(i, 2);
    }

    void onFingerPrintClick(SettingsActivity activity) {
        // Turning fingerprint off happens in place and the switch is re-read from the model;
        // turning it on goes through the PIN screen in ENABLE_FINGERPRINT mode.
        if (mAuthModel.isFingerprintAuthEnabled()) {
            mAuthModel.resetFingerprintAuthorization();

            if (hasView()) {
                getView().setFingerprintEnabled(mAuthModel.isFingerprintAuthEnabled(), mAuthModel.hasPinCode());
            }
        } else {
            Intent i = new Intent(getContext(), SettingsPinActivity.class);
            i.putExtra("mode", SettingsPinPresenter.Mode.ENABLE_FINGERPRINT);
            activity.startActivityForResult(i, 2);
        }
    }


    /**
     * Requires SettingsModel to hold a user profile, since its name is read below without a null
     * check.
     */
    private void bindUI() {
        if (hasView()) {
            getView().setPinEnabled(mAuthModel.hasPinCode());

            getView().initFingerprintSection(isFingerprintAvailable());

            // The section is initialised with the hardware flag either way, but the switch state
            // is set only when fingerprint support is reported.
            if (isFingerprintAvailable()) {
                getView().setFingerprintEnabled(mAuthModel.isFingerprintAuthEnabled(), mAuthModel.hasPinCode());
            }

            getView().setUserInfo(mSettingsModel.getUserProfile().getName(), mAuthModel.getLogin());

            // A null or empty URL starts a VK request whose success callback stores the URL and
            // sets it on the view; a URL already held is shown directly.
            if (TextUtils.isEmpty(mUserAvatarUrl)) {
                getVKUserProfileAvatar();
            } else {
                getView().setUserAvatar(mUserAvatarUrl);
            }
        }
    }

    void updateUI() {
        bindUI();
    }

    public void refresh() {
        // Clearing the held URL makes the avatar count as unknown until the VK request started in
        // the success path returns.
        mUserAvatarUrl = null;
        refreshUser();
    }

    void reload() {
        mUserAvatarUrl = null;
        loadUser();
    }

    private void loadUser() {
        execute(new AbsLoaderTaskCallback<Void>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public Void executeInBackground() throws Throwable {
                mSettingsModel.loadUserProfile();
                return null;
            }

            @Override
            public void onSuccess(Void ignore) {
                // The avatar request, binding and content display all run only while a view is
                // still attached.
                if (hasView()) {
                    getVKUserProfileAvatar();
                    bindUI();
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (hasView()) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), error));
                }
            }
        });
    }

    private void refreshUser() {
        execute(new AbsLoaderTaskCallback<Void>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    // Uses the refresh indicator instead of the full loading state, and
                    // onRefreshComplete is called on both success and error so the indicator
                    // always stops.
                    getView().onRefreshStart();
                }
            }

            @Override
            public Void executeInBackground() throws Throwable {
                mSettingsModel.loadUserProfile();
                return null;
            }

            @Override
            public void onSuccess(Void ignore) {
                if (hasView()) {
                    getVKUserProfileAvatar();
                    bindUI();
                    getView().showContent();
                    getView().onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (hasView()) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), error));
                    getView().onRefreshComplete();
                }
            }
        });
    }

    private void getVKUserProfileAvatar() {
        // The VK id is read from the loaded profile, so a profile must be present. Errors are
        // ignored, which leaves the URL empty so the next bindUI asks again.
        mVKModel.getUserPhoto(mSettingsModel.getUserProfile().getVkId(), new VKModel.OnVKRequestListener<String>() {
            @Override public void onPreExecute() {
            }

            @Override
            public void onSuccess(String result) {
                // Stored before the view check so the URL is kept even when no view is attached.
                mUserAvatarUrl = result;

                if (hasView()) {
                    getView().setUserAvatar(result);
                }
            }

            @Override public void onError(String error) {
            }
        });
    }

    private boolean isFingerprintAvailable() {
        return FingerprintHardwareUtils.isFingerprintAvailable(getContext());
    }
}
