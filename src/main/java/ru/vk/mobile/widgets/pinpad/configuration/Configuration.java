package ru.vk.mobile.widgets.pinpad.configuration;

import android.content.Context;

import ru.vk.mobile.utils.fingerprintmanager.FingerprintManagerCompat;
import ru.vk.mobile.widgets.pinpad.PinPadView;
import ru.vk.mobile.widgets.pinpad.interfaces.OnFingerprintAuthListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnHelpButtonsClickListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnPinCodeListener;
import ru.vk.mobile.widgets.pinpad.interfaces.OnSetupPinCodeListener;

/**
 * How a PinPadView behaves: its mode, titles, buttons, fingerprint use and listeners.
 */
public class Configuration {

    public final Context context;
    public final PinPadView.PinPadUsageMode mode;
    public final boolean showExitButton;
    public final boolean showSkipButton;
    public final boolean useFingerprint;
    public final FingerprintManagerCompat.CryptoObject cryptoObject;
    public final int pinCodeTitle;
    public final int confirmPinCodeTitle;
    public final int skipButtonTitle;
    public final OnHelpButtonsClickListener helpButtonsListener;
    public final OnSetupPinCodeListener setupPinCodeListener;
    public final OnPinCodeListener pinCodeListener;
    public final OnFingerprintAuthListener fingerprintAuthListener;

    private Configuration(ConfigurationBuilder builder) {
        context = builder.context;
        mode = builder.mode;
        showExitButton = builder.showExitButton;
        showSkipButton = builder.showSkipButton;
        useFingerprint = builder.useFingerprint;
        cryptoObject = builder.cryptoObject;
        pinCodeTitle = builder.pinCodeTitle;
        confirmPinCodeTitle = builder.confirmPinCodeTitle;
        skipButtonTitle = builder.skipButtonTitle;
        helpButtonsListener = builder.helpButtonsListener;
        setupPinCodeListener = builder.setupPinCodeListener;
        pinCodeListener = builder.pinCodeListener;
        fingerprintAuthListener = builder.fingerprintAuthListener;
    }

    public static class ConfigurationBuilder {
        private final Context context;
        private PinPadView.PinPadUsageMode mode = PinPadView.PinPadUsageMode.ENTER;
        private boolean showExitButton;
        private boolean showSkipButton;
        private boolean useFingerprint;
        private FingerprintManagerCompat.CryptoObject cryptoObject;
        private int pinCodeTitle;
        private int confirmPinCodeTitle;
        private int skipButtonTitle;
        private OnHelpButtonsClickListener helpButtonsListener;
        private OnSetupPinCodeListener setupPinCodeListener;
        private OnPinCodeListener pinCodeListener;
        private OnFingerprintAuthListener fingerprintAuthListener;

        public ConfigurationBuilder(Context context) {
            this.context = context;
        }

        public ConfigurationBuilder mode(PinPadView.PinPadUsageMode mode) {
            this.mode = mode;
            return this;
        }

        public ConfigurationBuilder showExitButton(boolean show) {
            this.showExitButton = show;
            return this;
        }

        public ConfigurationBuilder showSkipButton(boolean show) {
            this.showSkipButton = show;
            return this;
        }

        public ConfigurationBuilder useFingerprint(boolean use) {
            this.useFingerprint = use;
            return this;
        }

        public ConfigurationBuilder withCryptoObject(FingerprintManagerCompat.CryptoObject cryptoObject) {
            this.cryptoObject = cryptoObject;
            return this;
        }

        public ConfigurationBuilder withPinCodeTitle(int titleRes) {
            this.pinCodeTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder withConfirmPinCodeTitle(int titleRes) {
            this.confirmPinCodeTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder withSkipButtonTitle(int titleRes) {
            this.skipButtonTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder setHelpButtonsListener(OnHelpButtonsClickListener listener) {
            this.helpButtonsListener = listener;
            return this;
        }

        public ConfigurationBuilder setSetupPinCodeListener(OnSetupPinCodeListener listener) {
            this.setupPinCodeListener = listener;
            return this;
        }

        public ConfigurationBuilder setPinCodeListener(OnPinCodeListener listener) {
            this.pinCodeListener = listener;
            return this;
        }

        public ConfigurationBuilder setFingerprintAuthListener(OnFingerprintAuthListener listener) {
            this.fingerprintAuthListener = listener;
            return this;
        }

        /**
         * Applies the configuration to the pad.
         */
        public void build(PinPadView pinPadView) {
            pinPadView.setConfiguration(new Configuration(this));
        }
    }
}
