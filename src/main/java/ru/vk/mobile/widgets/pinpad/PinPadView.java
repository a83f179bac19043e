package ru.vk.mobile.widgets.pinpad;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.vk.mobile.R;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintHardwareUtils;
import ru.vk.mobile.utils.fingerprintmanager.FingerprintManagerCompat;
import ru.vk.mobile.widgets.pinpad.configuration.Configuration;

/**
 * A PIN keypad. In SETUP mode the PIN is typed twice and must match; in ENTER mode it is checked
 * and, after MAX_TRY_COUNT wrong PINs in a row, entry fails. The fingerprint can stand in for the
 * PIN when the configuration asks for it.
 */
public class PinPadView extends LinearLayout {

    public enum PinPadUsageMode {
        SETUP,
        ENTER
    }

    public static final int PIN_LENGTH = 4;
    public static final int MAX_TRY_COUNT = 5;

    private final TextView mTitle;
    private final TextView mDots;
    private final Button mExitButton;
    private final Button mSkipButton;

    private Configuration mConfiguration;
    private final StringBuilder mPin = new StringBuilder();
    private String mFirstPin;
    private int mTriesLeft = MAX_TRY_COUNT;
    private CancellationSignal mFingerprintCancel;

    public PinPadView(Context context) {
        this(context, null);
    }

    public PinPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        addView(mTitle);

        mDots = new TextView(context);
        mDots.setGravity(Gravity.CENTER);
        mDots.setTextSize(24);
        addView(mDots);

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"}) {
            Button button = new Button(context);
            button.setText(key);
            if (key.isEmpty()) {
                button.setVisibility(INVISIBLE);
            } else if ("⌫".equals(key)) {
                button.setContentDescription(context.getString(R.string.pin_pad_delete));
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDelete();
                    }
                });
            } else {
                final char digit = key.charAt(0);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDigit(digit);
                    }
                });
            }
            keys.addView(button);
        }
        addView(keys);

        mExitButton = new Button(context);
        mExitButton.setText(R.string.pin_pad_forgot);
        mExitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfiguration != null && mConfiguration.helpButtonsListener != null) {
                    mConfiguration.helpButtonsListener.onForgotPinCode(v);
                }
            }
        });
        addView(mExitButton);

        mSkipButton = new Button(context);
        mSkipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfiguration != null && mConfiguration.helpButtonsListener != null) {
                    mConfiguration.helpButtonsListener.onSkip(v);
                }
            }
        });
        addView(mSkipButton);
        updateDots();
    }

    public void setConfiguration(Configuration configuration) {
        stopFingerprintScanner();
        mConfiguration = configuration;
        mExitButton.setVisibility(configuration.showExitButton ? VISIBLE : GONE);
        mSkipButton.setVisibility(configuration.showSkipButton ? VISIBLE : GONE);
        if (configuration.skipButtonTitle != 0) {
            mSkipButton.setText(configuration.skipButtonTitle);
        }
        mTriesLeft = MAX_TRY_COUNT;
        reset();
        startFingerprintScanner();
    }

    /**
     * Clears what was typed and goes back to the first step.
     */
    public void reset() {
        mPin.setLength(0);
        mFirstPin = null;
        if (mConfiguration != null && mConfiguration.pinCodeTitle != 0) {
            mTitle.setText(mConfiguration.pinCodeTitle);
        }
        updateDots();
    }

    public void startFingerprintScanner() {
        if (mConfiguration == null || !mConfiguration.useFingerprint || mConfiguration.cryptoObject == null
                || !FingerprintHardwareUtils.isFingerprintAvailable(getContext()) || mFingerprintCancel != null) {
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        final Configuration configuration = mConfiguration;
        mFingerprintCancel = signal;
        FingerprintHardwareUtils.getFingerprintManager(getContext()).authenticate(mConfiguration.cryptoObject,
                mFingerprintCancel, new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.CryptoObject cryptoObject) {
                        mFingerprintCancel = null;
                        if (mConfiguration.fingerprintAuthListener != null) {
                            mConfiguration.fingerprintAuthListener.onAuthenticated();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (mConfiguration.fingerprintAuthListener != null) {
                            mConfiguration.fingerprintAuthListener.onError();
                        }
                    }

                    @Override
                    public void onAuthenticationError(CharSequence message) {
                        if (mFingerprintCancel == signal) {
                            mFingerprintCancel = null;
                        }
                        if (configuration.fingerprintAuthListener != null) {
                            configuration.fingerprintAuthListener.onError();
                        }
                    }
                });
    }

    public void stopFingerprintScanner() {
        if (mFingerprintCancel != null) {
            mFingerprintCancel.cancel();
            mFingerprintCancel = null;
        }
    }

    private void onDigit(char digit) {
        if (mConfiguration == null || mPin.length() >= PIN_LENGTH) {
            return;
        }
        mPin.append(digit);
        updateDots();
        if (mPin.length() == PIN_LENGTH) {
            String pin = mPin.toString();
            mPin.setLength(0);
            if (mConfiguration.mode == PinPadUsageMode.SETUP) {
                onSetupPin(pin);
            } else {
                onEnterPin(pin);
            }
            updateDots();
        }
    }

    private void onDelete() {
        if (mPin.length() > 0) {
            mPin.setLength(mPin.length() - 1);
            updateDots();
        }
    }

    private void onSetupPin(String pin) {
        if (mFirstPin == null) {
            mFirstPin = pin;
            if (mConfiguration.confirmPinCodeTitle != 0) {
                mTitle.setText(mConfiguration.confirmPinCodeTitle);
            }
            return;
        }
        boolean match = mFirstPin.equals(pin);
        reset();
        if (mConfiguration.setupPinCodeListener != null) {
            if (match) {
                mConfiguration.setupPinCodeListener.onSuccess(pin);
            } else {
                mConfiguration.setupPinCodeListener.onFail();
            }
        }
    }

    private void onEnterPin(String pin) {
        if (mConfiguration.pinCodeListener == null) {
            return;
        }
        if (mConfiguration.pinCodeListener.verifyPinCode(pin)) {
            mTriesLeft = MAX_TRY_COUNT;
            stopFingerprintScanner();
            mConfiguration.pinCodeListener.onPinEntered(pin);
        } else if (--mTriesLeft > 0) {
            mConfiguration.pinCodeListener.onPinError(mTriesLeft);
        } else {
            mTriesLeft = MAX_TRY_COUNT;
            mConfiguration.pinCodeListener.onPinEnterFail();
        }
    }

    private void updateDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots.append(i < mPin.length() ? '●' : '○');
        }
        mDots.setText(dots);
    }
}
