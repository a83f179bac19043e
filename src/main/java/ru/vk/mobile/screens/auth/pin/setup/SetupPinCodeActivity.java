/*
 * Hosts the PIN setup screen. A pin pad in setup mode collects and confirms a PIN and hands it to
 * SetupPinCodePresenter. The presenter then drives the screen through ISetupPinCodeView to offer
 * fingerprint login, show progress or alerts, and finally open MainActivity. The presenter is
 * injected and attached in onCreate and released in onDestroy.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.pinpad.PinPadView;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;
import ru.vk.mobile.widgets.pinpad.interfaces.OnSetupPinCodeListener;

import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.StatusBarUtils;

@Screen(R.layout.activity_setup_pin_code)
public class SetupPinCodeActivity extends BaseActivity implements ISetupPinCodeView {

    @BindView(R.id.pin_pad)
    PinPadView mPinPad;

    @Inject
    SetupPinCodePresenter mPresenter;

    private MaterialDialog mProgressDialog;
    private View mFingerprintDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.light_status_bar));

        // Injection must come before setUpPinPad and the presenter call, which both use
        // mPresenter; setUpPinPad also needs mPinPad from the view binding.
        DaggerInjector.inject(this);
        injectViews();
        setUpPinPad();

        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        sendGAScreen("Вход/Установка ПИН-кода");
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mPresenter.onSaveInstanceState(outState);
    }

    /**
     * Sets mPinPad to ask for a new PIN and then for the same PIN again, with neither an exit nor
     * a skip button.
     */
    private void setUpPinPad() {
        Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(this);

        builder.mode(PinPadView.PinPadUsageMode.SETUP)
                .showExitButton(false)
                .showSkipButton(false)
                .withPinCodeTitle(R.string.title_create_pin_code)
                .withConfirmPinCodeTitle(R.string.title_confirm_your_pin_code)
                .setSetupPinCodeListener(new OnSetupPinCodeListener() {
                    @Override
                    public void onSuccess(String pin) {
                        if (mPresenter != null) {
                            mPresenter.setUpPinCode(pin);
                        }
                    }

                    @Override
                    public void onFail() {
                        // The entry and the confirmation did not match; only a toast is shown
                        // here.
                        showToast(getString(R.string.setup_pin_code_error_match));
                    }
                });

        builder.build(mPinPad);
    }

    @Override
    public boolean isAlive() {
        // Returns false once finish has been called, so dialogs are not opened or dismissed on a
        // closing activity.
        return !isFinishing();
    }

    @Override
    public void showLoadingDialog(int res) {
        // A new progress dialog is made only when none exists or the last one was cancelled, so
        // repeated calls do not stack dialogs.
        if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
            mProgressDialog = showProgress(getString(res));
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showFingerprintEnableDialog() {
        // The positive button enables fingerprint through the presenter; the negative button skips
        // it and goes on to the main screen.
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
                        if (mPresenter != null) {
                            mPresenter.onContinue();
                        }
                    }
                });
        // Touches outside the dialog cannot dismiss it, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showFingerprintNoReadyAlert(int res) {
        // Has a single confirm button; confirming always continues to the main screen without
        // fingerprint login.
        DialogFactory.showConfirmNoCancel(getString(res), this,
                new DialogFactory.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (mPresenter != null) {
                            mPresenter.onContinue();
                        }
                    }
                });
    }

    @Override
    public void onStartMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the setup screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }


    /**
     * Inflates the dialog content once and returns the same View on later calls; no parent is
     * passed because the dialog attaches it.
     */
    private View getFingerprintDialogView() {
        if (mFingerprintDialogView == null) {
            mFingerprintDialogView = LayoutInflater.from(this).inflate(R.layout.layout_fingerprint_accept_dialog, null);
        }
        return mFingerprintDialogView;
    }
}
