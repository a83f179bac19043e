package ru.vk.mobile.utils.fingerprintmanager;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import javax.crypto.Cipher;

/**
 * The platform fingerprint manager, answering "no" before Android 6.0 and where there is none.
 */
public class FingerprintManagerCompat {

    /**
     * The cipher a successful scan unlocks.
     */
    public static class CryptoObject {
        private final Cipher mCipher;

        public CryptoObject(Cipher cipher) {
            mCipher = cipher;
        }

        public Cipher getCipher() {
            return mCipher;
        }
    }

    public interface AuthenticationCallback {
        void onAuthenticationSucceeded(CryptoObject cryptoObject);

        void onAuthenticationFailed();

        void onAuthenticationError(CharSequence message);
    }

    private final FingerprintManager mManager;

    public FingerprintManagerCompat(Context context) {
        mManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isHardwareDetected() {
        return mManager != null && mManager.isHardwareDetected();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasEnrolledFingerprints() {
        return mManager != null && mManager.hasEnrolledFingerprints();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void authenticate(final CryptoObject crypto, CancellationSignal cancel, final AuthenticationCallback callback) {
        if (mManager == null) {
            return;
        }
        FingerprintManager.CryptoObject platformCrypto = crypto == null ? null : new FingerprintManager.CryptoObject(crypto.getCipher());
        mManager.authenticate(platformCrypto, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthenticationSucceeded(crypto);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthenticationError(errString);
            }
        }, null);
    }
}
