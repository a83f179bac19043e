/*
 * Runs PIN and fingerprint login for IPinCodeView. On onCreate it builds the pin pad
 * configuration, enabling fingerprint only when the device, the model and a working decrypt cipher
 * allow it, and passes the configuration to the view. Login runs as LoaderTaskCallback tasks: the
 * pad's PIN or fingerprint callback starts a LoginTask or a FingerprintLoginTask, and the tasks'
 * callbacks show progress, navigate to the main screen, open a captcha dialog or rebuild the
 * configuration and reset the pad. mCryptoObject is shared between configuration and the
 * fingerprint task.
 */
package ru.vk.mobile.screens.auth.pin.input;

import android.os.Bundle;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;

import javax.crypto.Cipher;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.auth.exceptions.PinCodeSecureException;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintHardwareUtils;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintManagerCompat;
import ru.vk.mobile.widgets.pinpad.PinPadView;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;

import javax.inject.Inject;
import unnamed.KeyStoreRsa;

/**
 * Реализация логики авторизации юзера по ПИН-коду
 */
public class PinCodePresenter extends AbsBasePresenter<IPinCodeView> {
    /**
     * Error codes that isNeedCaptcha matches without regard to case against MegafonException.code;
     * a match opens the captcha dialog instead of showing the error.
     */
    private static final String CODE_CAPTCHA_NEEDED = "a211";
    private static final String CODE_CAPTCHA_WRONG = "a212";

    @Inject AuthorizationModel mModel;

    /**
     * The decrypt cipher created during configuration. FingerprintLoginTask later passes it to the
     * model, so it must be the one from the most recent configuration.
     */
    private Cipher mCryptoObject;

    @Override
    public void onCreate(IView view, Bundle savedState, Bundle bundle) {
        super.onCreate(view, savedState, bundle);

        // Injection runs after super.onCreate has stored the view, and before initPinConfiguration
        // uses mModel.
        DaggerInjector.inject(this);

        initPinConfiguration();
    }

    private void initPinConfiguration() {
        // A new builder is made on each call, so a retry starts from a clean configuration.
        Configuration.ConfigurationBuilder configurationBuilder = new Configuration.ConfigurationBuilder(getContext());
        try {
            // The chained arguments are evaluated in order, so prepareCryptoObject may throw
            // before the view receives anything.
            configurationBuilder.mode(PinPadView.PinPadUsageMode.ENTER)
                    .showExitButton(true)
                    .showSkipButton(false)
                    .useFingerprint(isFingerprintAvailable())
                    .withCryptoObject(prepareCryptoObject())
                    .withPinCodeTitle(getPinCodeTitleForSystemConfig());

            if (hasView()) {
                getView().setPinPadConfiguration(configurationBuilder);
            }
        } catch (IllegalStateException ex) {
            // resetFingerprintAuthorization throws IllegalStateException after it resets the
            // model's fingerprint setting. The whole configuration is then rebuilt with that
            // setting reset.
            initPinConfiguration();
        }
    }

    /**
     * Проверяет, доступен ли пользователю вход с отпечатка пальца
     *
     * @return true, если пользователю доступен вход с отпечатка пальца
     */
    private boolean isFingerprintAvailable() {
        // Requires Android 6.0 or later as well as the user's fingerprint login setting in the
        // model.
        return FingerprintHardwareUtils.isMarshmallow() // Android 6.0
                && mModel.isFingerprintAuthEnabled();
    }

    /**
     * Готовит нужные классы для сканирования отпечатков пальцев
     *
     * @return {@code null}, если недоступен вход с отпечатка
     */
    private FingerprintManagerCompat.CryptoObject prepareCryptoObject() throws IllegalStateException {
        if (!isFingerprintAvailable()) {
            return null;
        }

        // When no fingerprints are enrolled or the device has no secure lock screen, fingerprint
        // login is disabled and the configuration is restarted.
        if (!FingerprintHardwareUtils.getFingerprintManager(getContext()).hasEnrolledFingerprints() ||
                !FingerprintHardwareUtils.getKeyguardManager(getContext()).isKeyguardSecure()) {
            resetFingerprintAuthorization();
            return null;
        }

        try {
            // Any failure to create the cipher disables fingerprint login. A
            // KeyPermanentlyInvalidatedException, raised when the key is invalidated, also shows
            // an alert first.
            mCryptoObject = KeyStoreRsa.createDecryptCipher("VKUserCryptoCert");
        } catch (Throwable t) {
            if (t instanceof KeyPermanentlyInvalidatedException) {
                getView().showAlert(R.string.fingerprint_was_changed);
            }
            resetFingerprintAuthorization();
            return null;
        }

        return new FingerprintManagerCompat.CryptoObject(mCryptoObject);
    }

    /**
     * Сбрасывает авторизацию по отпечатку пальца
     */
    private void resetFingerprintAuthorization() throws IllegalStateException {
        mModel.resetFingerprintAuthorization();
        // The throw makes initPinConfiguration restart, so callers never receive a return value
        // after a reset.
        throw new IllegalStateException("PinPad configuration should be re-init");
    }

    /**
     * Возвращает целочисленный идентификатор заголовка экрана ввода ПИН-кода
     *
     * @return идентификатор заголовка экрана
     */
    private int getPinCodeTitleForSystemConfig() {
        return R.string.pin_code_title;
    }

    boolean verifyPinCode(String inputPin) {
        return mModel.verifyPinCode(inputPin);
    }

    void fingerprintAuthenticated() {
        // Called from the pad's fingerprint success callback and runs the login task that checks
        // the fingerprint first.
        loginAfterFingerprint();
    }

    void resetPinCode() {
        // The stored PIN is cleared before the view navigates, so the login screen opens with no
        // PIN set.
        mModel.resetPinCode();
        if (hasView()) {
            getView().finishAndStartLogin();
        }
    }

    void login() {
        // The PIN was already checked by verifyPinCode through the pad, so this task only calls
        // the model's login.
        execute(new LoginTask());
    }

    private void loginAfterFingerprint() {
        execute(new FingerprintLoginTask());
    }

    private void login(String captcha) {
        execute(new LoginTask(captcha));
    }

    private boolean isNeedCaptcha(String errorText) {
        return CODE_CAPTCHA_NEEDED.equalsIgnoreCase(errorText)
                || CODE_CAPTCHA_WRONG.equalsIgnoreCase(errorText);
    }

    void onCaptchaResult(String captcha) {
        // Empty or null captcha text is ignored, which leaves the captcha dialog result without
        // effect.
        if (getView() != null && !TextUtils.isEmpty(captcha)) {
            login(captcha);
        }
    }


    /**
     * Adds a fingerprint check before the normal login; a failed check is handled separately from
     * login errors.
     */
    private class FingerprintLoginTask extends LoginTask {
        @Override
        public Void executeInBackground() throws Throwable {
            // Checks the model's fingerprint data against the cipher from the latest
            // configuration; a false result raises PinCodeSecureException.
            if (!mModel.verifyPinForFingerprint(mCryptoObject)) {
                throw new PinCodeSecureException();
            }

            return super.executeInBackground();
        }

        @Override
        public void onError(Throwable throwable) {
            if (hasView()) {
                if (throwable instanceof PinCodeSecureException) {
                    getView().hideLoadingDialog();
                    getView().showError(getString(R.string.authorization_error));
                    // The configuration is rebuilt before the pad reset, so a new cipher is
                    // prepared for the next fingerprint attempt.
                    initPinConfiguration();
                    getView().resetPinView();
                } else {
                    // Other errors, including login failures, fall through to LoginTask's
                    // handling, which can open the captcha dialog.
                    super.onError(throwable);
                }
            }
        }
    }

    private class LoginTask implements LoaderTaskCallback<Void> {
        /**
         * Null for a first attempt; it is set when the user retries after solving a captcha.
         */
        private String mCaptcha;

        LoginTask() {
            this(null);
        }

        LoginTask(String captcha) {
            mCaptcha = captcha;
        }

        @Override
        public void onPreExecute() {
            if (hasView()) {
                getView().showLoadingDialog(R.string.loading);
            }
        }

        @Override
        public Void executeInBackground() throws Throwable {
            // Empty and null captcha both select the plain login call.
            if (TextUtils.isEmpty(mCaptcha)) {
                mModel.login();
            } else {
                mModel.login(mCaptcha);
            }
            return null;
        }

        @Override
        public void onSuccess(Void aVoid) {
            if (hasView()) {
                getView().hideLoadingDialog();
                getView().onStartMainScreen();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (hasView()) {
                getView().hideLoadingDialog();

                // A matching error code opens the captcha dialog without resetting the pad;
                // onCaptchaResult then retries with the captcha text.
                if (throwable instanceof MegafonException && isNeedCaptcha(((MegafonException) throwable).code)) {
                    getView().showCaptchaDialog();
                } else {
                    getView().showError(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                    // For other errors the message is shown, the configuration is rebuilt and the
                    // pad is cleared for a new attempt.
                    initPinConfiguration();
                    getView().resetPinView();
                }
            }
        }
    }

}
