/*
 * Presenter behind the pin settings screen: onCreate picks one of three pin pad setups from the
 * mode, and the view's callbacks come back here to save, reset or check the PIN through
 * AuthorizationModel. Setting a PIN, or entering one for fingerprint, leads to checkFingerprint.
 * That either closes the screen, shows a not-ready alert, or offers the enable dialog. The
 * dialog's confirm button calls enableFingerprint, which saves the fingerprint setting in the
 * background using the stored PIN.
 */
package ru.vk.mobile.screens.settings.pin;

import android.os.Bundle;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintHardwareUtils;

import javax.inject.Inject;
import unnamed.PinFlags;

public class SettingsPinPresenter extends AbsBasePresenter<ISettingsPinView> {

    public static final String EXTRA_MODE = "mode";

    @Inject
    AuthorizationModel mModel;

    /**
     * Tagged with the same key for launch arguments and saved state; if it stays null, onCreate
     * binds no pad setup.
     */
    @Arg(EXTRA_MODE)
    @State(EXTRA_MODE)
    private Mode mMode;

    /**
     * PIN kept from setPinCode or setPinAndEnableFingerPrint; enableFingerprint passes it to the
     * model, so one of those must run first.
     */
    private String mPinCode;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle extras) {
        super.onCreate(view, savedInstanceState, extras);
        // Injecting here sets mModel before the bound pad can call back into this presenter.
        DaggerInjector.inject(this);

        if (mMode != null && hasView()) {
            switch (mMode) {
                case SET_PIN:
                    getView().bindSetUpPinUI();
                    break;
                case RESET_PIN:
                    getView().bindResetPinUI();
                    break;
                case ENABLE_FINGERPRINT:
                    getView().bindEnableFingerprintUI();
                    break;
            }
        }
    }

    void setPinCode(String pinCode) {
        mPinCode = pinCode;
        mModel.setPinCode(pinCode);
        // With the flag off, the PIN is saved and the screen closes at once; with it on, closing
        // is left to the outcomes of checkFingerprint.
        if (PinFlags.isFingerprintCheckNeeded()) {
            checkFingerprint();
        } else if (hasView()) {
            getView().onFinish();
        }
    }

    void resetPinCode() {
        mModel.resetPinCode();
    }

    void setPinAndEnableFingerPrint(String pinCode) {
        mPinCode = pinCode;
        checkFingerprint();
    }

    boolean verifyPinCode(String pinCode) {
        return mModel.verifyPinCode(pinCode);
    }

    private void checkFingerprint() {
        // Example: hardware present, lock screen secure and no fingerprints enrolled gives the
        // not-active alert, whose confirm finishes the screen.
        if (FingerprintHardwareUtils.isFingerprintAvailable(getContext())) {
            if (!FingerprintHardwareUtils.getKeyguardManager(getContext()).isKeyguardSecure()){
                getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
            } else if (!FingerprintHardwareUtils.getFingerprintManager(getContext()).hasEnrolledFingerprints()) {
                getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
            } else {
                getView().showFingerprintEnableDialog();
            }
        } else {
            getView().onFinish();
        }
    }

    void enableFingerprint() {
        // Success and failure both hide the dialog. Success closes the screen, and failure shows
        // the fingerprint not active alert.
        execute(new LoaderTaskCallback<Void>() {

            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.saving);
                }
            }

            @Override
            public Void executeInBackground() throws Throwable {
                mModel.enableFingerprint(mPinCode);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().onFinish();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
                }
            }
        });
    }

    public enum Mode {
        SET_PIN,
        RESET_PIN,
        ENABLE_FINGERPRINT
    }
}
