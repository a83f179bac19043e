/*
 * Hosts the VK sign-in step and acts as a passive view for VkAuthPresenter. Lifecycle callbacks
 * are forwarded so the presenter can drop the stored login on stop and restore it on start. The VK
 * SDK's activity result is routed into loadUserInfo, and button, dialog and back presses become
 * presenter calls. Each outcome leaves this screen for pin setup, the login screen or a restarted
 * splash screen.
 */
package ru.vk.mobile.screens.auth.vk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.auth.login.LoginActivity;
import ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;

import javax.inject.Inject;
import unnamed.StatusBarUtils;
import com.vk.sdk.api.VKError;

@Screen(R.layout.activity_vk_auth)
public class VkAuthActivity extends BaseActivity implements IVkAuthView {

    @BindView(R.id.progress_layout)
    protected View mProgress;

    @BindView(R.id.content)
    protected View mContent;

    @Inject
    protected VkAuthPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.light_status_bar));
        // The presenter's onCreate calls showContent, which touches mContent and mProgress, so
        // injection and view setup must run before it.
        DaggerInjector.inject(this);
        injectViews();
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Вход/Авторизация во ВКонтакте");
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.tryToRestoreAuthorization();
        }
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            // This runs before super.onStop and clears the stored login unless sign-in has already
            // completed; the restore in onStart undoes it.
            mPresenter.resetAuthorizationSilently();
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The SDK handles only its own requests here. A token goes to loadUserInfo and a failure
        // goes to processVKError, and super is called in every case.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                    @Override
                    public void onResult(VKAccessToken result) {
                        if (mPresenter != null) {
                            mPresenter.loadUserInfo(result);
                        }
                    }

                    @Override
                    public void onError(VKError error) {
                        processVKError(error);
                    }
                }
        )) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void processVKError(VKError error) {
        // A null error or a user cancel shows nothing; any other error is shown as its toString
        // text.
        if (error != null && error.errorCode != VKError.VK_CANCELED) {
            showError(error.toString());
        }
    }

    @Override
    public void showProgress() {
        hideView(mContent);
        showView(mProgress);
    }

    @Override
    public void showContent() {
        showView(mContent);
        hideView(mProgress);
    }

    @Override
    public void onContinue() {
        startActivity(new Intent(this, SetupPinCodeActivity.class));
        // Finishing means back from pin setup does not return to this screen.
        finish();
    }

    @OnClick(R.id.btn_authorize_with_vk)
    void onLoginWithVK() {
        if (mPresenter != null) {
            mPresenter.onLogin();
        }
    }

    @Override
    public void onResetAuthAndFinish() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void breakIllegalStateAuthorization() {
        // оповестить остальные приложения
        // и перестартовать приложение
        sendBroadcast(new Intent("ru.vk.mobile.action.TOKEN_EXPIRED"));
        // This screen is not finished here; the splash screen is started as a new task after other
        // apps are told that the token expired.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showVKUserLoadingError(String error) {
        int cancelButtonRes = R.string.cancel;
        int confirmButtonRes = R.string.try_again;
        // Null or empty text falls back to the generic server error, so "" shows
        // error_server_broken.
        String message = TextUtils.isEmpty(error) ? getString(R.string.error_server_broken) : error;
        showAlert(cancelButtonRes, confirmButtonRes, message, new DialogFactory.OnAlertClickListener() {
            @Override
            public void onClickPositive() {
                if (mPresenter != null) {
                    // Retry repeats the user request with the saved token, while cancel drops the
                    // login and opens the login screen.
                    mPresenter.retry();
                }
            }

            @Override
            public void onClickNegative() {
                if (mPresenter != null) {
                    mPresenter.resetAuthorization();
                }
            }
        }, false);
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    public void onBackPressed() {
        // Back never calls super. The screen is left only by confirming, which resets the login
        // and opens LoginActivity.
        confirm(getString(R.string.vk_auth_reset_confirmation), new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (mPresenter != null) {
                    mPresenter.resetAuthorization();
                }
            }
        });
    }
}
