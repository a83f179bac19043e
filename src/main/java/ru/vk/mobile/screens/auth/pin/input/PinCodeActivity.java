/*
 * Screen where the user logs in with a PIN or a fingerprint, acting as the IPinCodeView for
 * PinCodePresenter. onCreate injects dependencies and binds views, then hands itself to the
 * presenter. The presenter immediately calls back setPinPadConfiguration, which attaches pin pad
 * listeners and builds the pad. Pad events are routed to the presenter, and the presenter drives
 * this screen in return: it shows or hides the progress dialog, resets the pad, opens the captcha
 * dialog, and navigates either to the main screen or back to login.
 */
package ru.vk.mobile.screens.auth.pin.input;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.auth.login.LoginActivity;
import ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.pinpad.PinPadView;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;
import ru.vk.mobile.widgets.pinpad.interfaces.OnFingerprintAuthListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnHelpButtonsClickListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnPinCodeListener;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.StatusBarUtils;

@Screen(R.layout.activity_setup_pin_code)
public class PinCodeActivity extends BaseActivity implements CaptchaDialog.OnCaptchaInputListener, IPinCodeView {
    /**
     * Assigned by injectViews through PinCodeActivity_ViewBinding, which fails when the layout has
     * no pin_pad view; unbinding sets it back to null.
     */
    @BindView(R.id.pin_pad) PinPadView mPinPad;

    /**
     * Package-private and non-final so that PinCodeActivity$$InjectAdapter can assign it during
     * DaggerInjector.inject.
     */
    @Inject PinCodePresenter mPresenter;

    /**
     * The last progress dialog opened by showLoadingDialog; it is used to avoid stacking dialogs
     * and to know what to dismiss.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, getResources().getColor(R.color.light_status_bar));

        // Must run before the presenter is used, because mPresenter is still null until injection.
        DaggerInjector.inject(this);

        // Views are bound before mPresenter.onCreate, because the presenter synchronously calls
        // setPinPadConfiguration, and that method builds into mPinPad.
        injectViews();

        // Passes the saved state together with the launch intent's extras. The extras may be null
        // when the intent carries none.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("Вход/Вход по ПИН-коду");
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown in super.onDestroy.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its own state to the bundle after the base class has written its
        // state.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fingerprint scanner is active only while the screen is resumed; onPause stops it
        // again.
        mPinPad.startFingerprintScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPinPad.stopFingerprintScanner();
    }

    /**
     * Настраивает экземпляр {@link Configuration.ConfigurationBuilder} для возможности получения колбэков от PinPadView и создает
     * корректный экземпляр {@link PinPadView}
     *
     * @param configurationBuilder частично готовый билдер {@link Configuration}
     */
    @Override
    public void setPinPadConfiguration(Configuration.ConfigurationBuilder configurationBuilder) {
        // This may run more than once, because the presenter re-creates the configuration after
        // login errors and after fingerprint failures. Each run replaces the listeners and
        // rebuilds the pad.
        configurationBuilder
                .setHelpButtonsListener(new OnHelpButtonsClickListener() {
                    @Override
                    public void onForgotPinCode(View view) {
                        // Asks for confirmation first; confirming clears the stored PIN in the
                        // presenter and returns to the login screen.
                        confirm(
                                getString(R.string.reset_pin_message),
                                new DialogFactory.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PinCodeActivity.this.resetPinCode();
                                    }
                                }
                        );
                    }

                    // Left empty because the presenter builds the pad with showSkipButton(false).
                    @Override
                    public void onSkip(View view) {

                    }
                })
                .setPinCodeListener(new OnPinCodeListener() {
                    @Override
                    public void onPinEntered(String pin) {
                        // The entered pin string is not forwarded. The presenter's login starts a
                        // LoginTask that calls the model's login without it.
                        if (mPresenter != null) {
                            mPresenter.login();
                        }
                    }

                    @Override
                    public boolean verifyPinCode(String inputPin) {
                        return mPresenter.verifyPinCode(inputPin);
                    }

                    @Override
                    public void onPinError(int tryCount) {
                        // tryCount picks the plural form and also fills the number in the text;
                        // for example, 2 gives the form for two with "2" substituted.
                        try {
                            //Если получаем ошибку, то тостом показываем сколько осталось попыток
                            showToast(getResources().getQuantityString(R.plurals.pin_code_try_count, tryCount, tryCount));
                        } catch (Resources.NotFoundException nfe) {
                            //Отсутствие ресурса игнорируем
                        }
                    }

                    @Override
                    public void onPinEnterFail() {
                        // The dialog has no cancel option, so once the tries are used up the user
                        // can only confirm. Confirming resets the PIN and leaves for the login
                        // screen.
                        DialogFactory.showConfirmNoCancel(
                                getString(R.string.pin_code_error_exceeded_try_count),
                                PinCodeActivity.this,
                                new DialogFactory.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PinCodeActivity.this.resetPinCode();
                                    }
                                });
                    }
                })
                .setFingerprintAuthListener(new OnFingerprintAuthListener() {
                    @Override
                    public void onAuthenticated() {
                        // Starts the fingerprint login task, which checks the stored fingerprint
                        // data against the cipher before it logs in.
                        if (mPresenter != null) {
                            mPresenter.fingerprintAuthenticated();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
        // Applies the finished configuration to the bound pad, so mPinPad must already be bound at
        // this point.
        configurationBuilder.build(mPinPad);
    }

    /**
     * Завершает раутинг авторизации
     */
    @Override
    public void finishAndStartLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Passes a boolean flag under this key to LoginActivity; finish() then removes this screen
        // from the back stack.
        intent.putExtra("extra_reset_login", true);
        startActivity(intent);
        finish();
    }


    /**
     * Показывает диалог с капчей
     */
    @Override
    public void showCaptchaDialog() {
        showDialog(CaptchaDialog.newInstance());
    }

    /**
     * Сбрасывает вьюху с пинкодом в дефолтное состояние
     */
    @Override
    public void resetPinView() {
        // Guarded because the presenter can call this after the views have been unbound. Stopping
        // and then starting the scanner restarts fingerprint listening after the reset.
        if (mPinPad != null) {
            mPinPad.reset();
            mPinPad.stopFingerprintScanner();
            mPinPad.startFingerprintScanner();
        }
    }

    @Override
    public boolean isAlive() {
        // Becomes false once finish() has been called, which stops new dialogs from being shown or
        // dismissed on a closing screen.
        return !isFinishing();
    }

    @Override
    public void showLoadingDialog(int titleId) {
        // A new dialog opens only if there is none yet or the previous one was cancelled, so
        // repeated login attempts do not stack dialogs.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(titleId));
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only a dialog that is still shown and not cancelled, and only while the screen
        // is alive.
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onStartMainScreen() {
        // Finishing after the start keeps the PIN screen out of the back stack behind the main
        // screen.
        startActivity(new Intent(PinCodeActivity.this, MainActivity.class));
        finish();
    }

    private void resetPinCode() {
        if (mPresenter != null) {
            mPresenter.resetPinCode();
        }
    }

    @Override
    public void onCaptchaResult(String text) {
        // Forwards the captcha text. The presenter retries login with it only when the text is
        // non-empty.
        if (mPresenter != null) {
            mPresenter.onCaptchaResult(text);
        }
    }
}
