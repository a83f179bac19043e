/*
 * Android screen that hosts one pin pad and sets it up for one of three tasks, as
 * SettingsPinPresenter chooses in onCreate: setting a PIN, confirming a PIN to reset it, or
 * entering a PIN to turn on fingerprint login. Pad callbacks pass PINs to the presenter, which
 * calls back through ISettingsPinView to show dialogs or alerts, or to close the screen. The
 * activity result is set to OK when a PIN is accepted or a reset is confirmed; the skip button and
 * declined dialogs finish without setting it.
 */
package ru.vk.mobile.screens.settings.pin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.pinpad.PinPadView;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;
import ru.vk.mobile.widgets.pinpad.interfaces.OnHelpButtonsClickListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnPinCodeListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnSetupPinCodeListener;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(R.layout.activity_setup_pin_code)
public class SettingsPinActivity extends BaseActivity implements
        ISettingsPinView {

    public static final int REQUEST_CODE = 2;

    /**
     * Filled by injectViews through SettingsPinActivity_ViewBinding; it must be set before any
     * bind method builds the pad into it.
     */
    @BindView(R.id.pin_pad)
    PinPadView mPinPad;

    /**
     * Set by SettingsPinActivity$$InjectAdapter.injectMembers.
     */
    @Inject
    SettingsPinPresenter mPresenter;

    /**
     * Current progress dialog; kept so hideLoadingDialog can dismiss it and showLoadingDialog does
     * not open a second one while it is up.
     */
    private MaterialDialog mProgressDialog;

    private View mFingerprintDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.inject(this);
        injectViews();
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    }

    @Override
    public void bindSetUpPinUI() {
        OnSetupPinCodeListener setupPinCodeListener = new OnSetupPinCodeListener() {
            @Override
            public void onSuccess(String pinCode) {
                // Marked OK before the presenter runs, since the presenter may finish the screen
                // directly or through a fingerprint dialog.
                setResult(RESULT_OK);
                if (mPresenter != null) {
                    mPresenter.setPinCode(pinCode);
                }
            }

            @Override
            public void onFail() {
                showToast(getString(R.string.setup_pin_code_error_match));
            }
        };
        // SETUP mode with separate titles for entry and confirmation; the skip button, labelled
        // cancel, finishes the screen through the shared help listener.
        final Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(this);
        builder
                .mode(PinPadView.PinPadUsageMode.SETUP)
                .showSkipButton(true)
                .showExitButton(false)
                .withSkipButtonTitle(R.string.cancel)
                .withPinCodeTitle(R.string.title_create_pin_code)
                .withConfirmPinCodeTitle(R.string.title_confirm_your_pin_code)
                .setHelpButtonsListener(getPinPadButtonsClickListener())
                .setSetupPinCodeListener(setupPinCodeListener);
        builder.build(mPinPad);
        sendGAScreen("Главный экран/Настройки/Установка ПИН-код");
    }

    @Override
    public void bindResetPinUI() {
        OnPinCodeListener pinCodeListener = new OnPinCodeListener() {
            @Override
            public void onPinEntered(String pinCode) {
                // Asks for confirmation first: accepting resets the PIN, returns OK and closes,
                // while declining closes without setting a result, so the caller sees Android's
                // default canceled result.
                showAlert(R.string.cancel, R.string.accept, getString(R.string.settings_reset_pin), new DialogFactory.OnAlertClickListener() {
                    @Override
                    public void onClickPositive() {
                        resetPinCode();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onClickNegative() {
                        finish();
                    }
                }, false);
            }

            @Override
            public void onPinError(int error) {

            }

            @Override
            public void onPinEnterFail() {

            }

            @Override
            public boolean verifyPinCode(String pinCode) {
                return mPresenter.verifyPinCode(pinCode);
            }
        };
        final Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(this);
        builder.mode(PinPadView.PinPadUsageMode.ENTER)
                .showExitButton(false)
                .showSkipButton(true)
                .withSkipButtonTitle(R.string.cancel)
                .withPinCodeTitle(R.string.pin_code_title)
                .setHelpButtonsListener(getPinPadButtonsClickListener())
                .setPinCodeListener(pinCodeListener);
        builder.build(mPinPad);
        sendGAScreen("Главный экран/Настройки/Сброс ПИН-код");
    }


    @Override
    public void bindEnableFingerprintUI() {
        OnPinCodeListener pinCodeListener = new OnPinCodeListener() {
            @Override
            public void onPinEntered(String pinCode) {
                // OK is set even when the PIN is empty and nothing else happens; a non-empty PIN
                // goes to the presenter, which checks fingerprint readiness.
                setResult(RESULT_OK);
                if (!TextUtils.isEmpty(pinCode) && mPresenter != null) {
                    mPresenter.setPinAndEnableFingerPrint(pinCode);
                }
            }
            @Override
            public void onPinError(int error) {

            }

            @Override
            public void onPinEnterFail() {

            }

            @Override
            public boolean verifyPinCode(String pinCode) {
                return mPresenter.verifyPinCode(pinCode);
            }
        };
        final Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(this);
        builder.mode(PinPadView.PinPadUsageMode.ENTER)
                .showExitButton(false)
                .showSkipButton(true)
                .withSkipButtonTitle(R.string.cancel)
                .withPinCodeTitle(R.string.settings_fingerprint_pin_title)
                .setHelpButtonsListener(getPinPadButtonsClickListener())
                .setPinCodeListener(pinCodeListener);
        builder.build(mPinPad);
        sendGAScreen("Главный экран/Настройки/Активация входа по отпечатку пальца");
    }

    private OnHelpButtonsClickListener getPinPadButtonsClickListener() {
        // Shared by all three pad setups; skip finishes the screen without setting a result.
        return new OnHelpButtonsClickListener() {
            @Override
            public void onForgotPinCode(View footerButton) {

            }

            @Override
            public void onSkip(View footerButton) {
                finish();
            }
        };
    }

    @Override
    public void showFingerprintEnableDialog() {
        // Confirm starts presenter.enableFingerprint, which shows a progress dialog and then
        // finishes or alerts; declining finishes the screen.
        MaterialDialog dialog = DialogFactory.createCustomViewDialog(this,
                getFingerprintDialogView(),
                getString(R.string.enable),
                new DialogFactory.OnAlertClickListener() {
                    @Override
                    public void onClickPositive() {
                        if (mPresenter != null) {
                            mPresenter.enableFingerprint();
                        }
                    }
                    @Override
                    public void onClickNegative() {
                        finish();
                    }
                });
        // Outside taps are ignored, so the user must choose enable or decline.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private View getFingerprintDialogView() {
        // Inflated once with no parent and reused for later dialogs.
        if (mFingerprintDialogView == null) {
            mFingerprintDialogView = LayoutInflater.from(this).inflate(R.layout.layout_fingerprint_accept_dialog, null);
        }
        return mFingerprintDialogView;
    }
    @Override
    public void showFingerprintNoReadyAlert(int messageId) {
        // The only button finishes the screen, so each not-ready path ends the flow once
        // confirmed.
        DialogFactory.showConfirmNoCancel(getString(messageId), this, new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    private void resetPinCode() {
        if (mPresenter != null) {
            mPresenter.resetPinCode();
        }
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    public void showLoadingDialog(int messageId) {
        if (isAlive()) {
            // Opens a new dialog only when none exists or the previous one was cancelled, so
            // repeated calls do not stack dialogs.
            if (mProgressDialog == null || mProgressDialog.isCancelled()) {
                mProgressDialog = showProgress(getString(messageId));
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity tears itself down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the presenter can add its state to the same bundle.
        mPresenter.onSaveInstanceState(outState);
    }
}
