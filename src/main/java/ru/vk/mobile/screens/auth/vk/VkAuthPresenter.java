/*
 * Drives the VK sign-in screen. It starts SDK login through VKModel, fetches the VK user for the
 * returned token, and copies that user into the settings model on a background task before telling
 * the view to continue. Two state flags form a lifecycle guard: while sign-in is unfinished, each
 * stop clears the stored login and marks it for restoring. Each later start then either restores
 * the login from local credentials or clears cookies and restarts the app. The activity must call
 * onCreate first and pair resetAuthorizationSilently with onStop and tryToRestoreAuthorization
 * with onStart.
 */
package ru.vk.mobile.screens.auth.vk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.vk.sdk.VKAccessToken;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.vk.VKModel;
import ru.vk.mobile.models.vk.entity.VKUser;
import ru.dalnono.mlknetwork.ApiClient;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class VkAuthPresenter extends AbsBasePresenter<IVkAuthView> {

    @Inject
    AuthorizationModel mAuthModel;

    @Inject
    SettingsModel mSettingsModel;

    @Inject
    VKModel mVKModel;

    /**
     * The token is kept so retry can repeat the same request. It is null until loadUserInfo runs,
     * so an earlier retry would pass null to getUserInfo.
     */
    private VKAccessToken mToken;
    private VKUser mVKUser;

    /**
     * This stays true until patchUserInfo succeeds, and while it is true each stop drops the
     * stored login.
     */
    @State("reset")
    private boolean mIsNeedToReset = true;

    /**
     * It is set by the first silent reset and never cleared here. The first onStart does nothing,
     * but after onStop the next onStart restores, and so does every start after that.
     */
    @State("restore")
    private boolean mIsNeedToRestore = false;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle data) {
        super.onCreate(view, savedInstanceState, data);
        // Fields are injected before any model is used, and showContent then reveals the sign-in
        // button in place of the spinner.
        DaggerInjector.inject(this);
        if (hasView()) {
            getView().showContent();
        }
    }

    /**
     * Вызываем окошко авторизации с помощью SDK
     */
    void onLogin() {
        // The instanceof check guards the Activity cast, so any other view type makes this call a
        // no-op.
        if (getView() instanceof VkAuthActivity) {
            mVKModel.login((Activity) getView());
        }
    }

    /**
     * Получает информацию о пользователе и из профиля ВК
     *
     * @param token - токен, полученные при авторизации
     */
    void loadUserInfo(VKAccessToken token) {
        mToken = token;
        mVKModel.getUserInfo(token, new VKModel.OnVKRequestListener<VKUser>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(VKUser vkUser) {
                if (hasView()) {
                    // The user is stored only while a view is attached; otherwise the result is
                    // dropped and patchUserInfo never runs.
                    mVKUser = vkUser;
                    patchUserInfo();
                }
            }

            @Override
            public void onError(String error) {
                if (hasView()) {
                    getView().showVKUserLoadingError(error);
                }
            }
        });
    }

    /**
     * Сбрасывает авторизацию и возвращает пользователя на первый экран логина
     */
    void resetAuthorization() {
        // The login is cleared even when no view is attached; only the navigation depends on the
        // view.
        mAuthModel.setLogin(null);
        if (hasView()) {
            getView().onResetAuthAndFinish();
        }
    }

    /**
     * Мы перешли в background или нас закрыли, поэтому будем сбрасывать авторизацию до лучших времен.
     */
    void resetAuthorizationSilently() {
        // After a successful patch this is false, so the stop caused by moving on to pin setup
        // keeps the login.
        if (mIsNeedToReset) {
            mAuthModel.setLogin(null);
            mIsNeedToRestore = true;
        }
    }

    /**
     * Восстанавливает логин по сохранённым данным, иначе сбрасывает куки и перезапускает приложение
     */
    void tryToRestoreAuthorization() {
        if (mIsNeedToRestore) {
            // Both values must be non-empty. For example, a saved number with an empty password
            // falls through to the restart branch.
            boolean hasValidLocalCredentials =
                    !TextUtils.isEmpty(mAuthModel.getIdentifiedVkMsisdn()) &&
                    !TextUtils.isEmpty(mAuthModel.getLocalPassword());
            if (hasValidLocalCredentials) {
                mAuthModel.setLogin(mAuthModel.getIdentifiedVkMsisdn());
            } else {
                // Cookies are cleared whether or not a view exists, but the restart needs an
                // attached view.
                ApiClient.resetCookieStore();
                if (hasView()) {
                    getView().breakIllegalStateAuthorization();
                }
            }
        }
    }

    void retry() {
        loadUserInfo(mToken);
    }

    /**
     * Обновляет данные пользователя из профиля ВК
     */
    private void patchUserInfo() {
        execute(new LoaderTaskCallback<Void>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showProgress();
                }
            }
            @Override
            public Void executeInBackground() throws Throwable {
                // This runs off the main thread: the user is updated from VK data first, then the
                // profile is cleared. Any throw goes to onError.
                mSettingsModel.updateUserFromVKUser(mVKUser);
                mSettingsModel.clearProfile();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (hasView()) {
                    // The flag is cleared before onContinue, so the onStop caused by leaving does
                    // not wipe the login.
                    mIsNeedToReset = false;
                    getView().onContinue();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (hasView()) {
                    // The error reuses the network-error dialog, so its retry repeats the whole
                    // loadUserInfo request and not just this task.
                    getView().showVKUserLoadingError(GeneralErrorHandler.makeErrorText(getContext(), error));
                }
            }
        });
    }

}
