/*
 * Runs the PIN setup flow: setUpPinCode saves the PIN in AuthorizationModel and then either goes
 * straight on or, when fingerprint use is allowed, checks whether the device is ready and offers
 * fingerprint login. Enabling fingerprint runs in the background before continuing. Each path ends
 * in onContinue, either directly or through a dialog or alert whose buttons call it.
 */
package ru.vk.mobile.screens.auth.pin.setup;

import android.os.Bundle;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintHardwareUtils;

import javax.inject.Inject;
import unnamed.PinFlags;

public class SetupPinCodePresenter extends AbsBasePresenter<ISetupPinCodeView> {

    @Inject
    AuthorizationModel mModel;

    private String mPinCode;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle extras) {
        super.onCreate(view, savedInstanceState, extras);
        // Injection follows super.onCreate, so mModel is not yet set while the base class runs its
        // onCreate.
        DaggerInjector.inject(this);
    }

    void setUpPinCode(String pin) {
        // The PIN is kept for enableFingerprint, which needs it. The model gets it before any
        // fingerprint choice, so it is saved either way.
        mPinCode = pin;
        mModel.setPinCode(pin);

        if (PinFlags.isFingerprintAllowed()) {
            checkFingerprint();
        } else {
            onContinue();
        }
    }

    private void checkFingerprint() {
        // Both a secure lock screen and at least one enrolled fingerprint are needed. Missing
        // either one shows the not-ready alert, and having no fingerprint hardware goes straight
        // on.
        if (FingerprintHardwareUtils.isFingerprintAvailable(getContext())) {
            if (!FingerprintHardwareUtils.getKeyguardManager(getContext()).isKeyguardSecure()) {
                getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
            } else if (!FingerprintHardwareUtils.getFingerprintManager(getContext()).hasEnrolledFingerprints()) {
                getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
            } else {
                getView().showFingerprintEnableDialog();
            }
        } else {
            onContinue();
        }
    }

    void enableFingerprint() {
        execute(new LoaderTaskCallback<Void>() {
            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoadingDialog(R.string.saving);
                }
            }

            @Override
            public Void executeInBackground() throws Throwable {
                // Uses the PIN stored by setUpPinCode.
                mModel.enableFingerprint(mPinCode);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Without a view nothing continues, since onContinue needs one anyway.
                if (hasView()) {
                    getView().hideLoadingDialog();
                    onContinue();
                }
            }

            // A failed enable is told to the user, and confirming it still continues, because the
            // PIN is already saved.
            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().hideLoadingDialog();
                    getView().showFingerprintNoReadyAlert(R.string.fingerprint_not_active);
                }
            }
        });
    }

    void onContinue() {
        if (hasView()) {
            getView().onStartMainScreen();
        }
    }
}
