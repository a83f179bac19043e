/*
 * Drives sign-in by calling the authorization network service, which is created lazily through the
 * inherited create, and by persisting results through VKMSettings. check probes the current
 * session. The login overloads send cleaned credentials and pass the reply to
 * processLoginResponse, which saves the number as the login, stores the widget token and keeps the
 * password only in memory. setPinCode then persists the encoded PIN together with that login and
 * password, and the no-credential login overloads read those back later. mPassword and
 * mIdentifiedVkMsisdn are static, so every instance shares them, and logout and resetPinCode undo
 * this state.
 */
package ru.vk.mobile.models.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import io.objectbox.BoxStore;

import javax.crypto.Cipher;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.models.auth.exceptions.IllegalMsisdnException;
import ru.vk.mobile.models.auth.exceptions.IllegalUserException;
import ru.vk.mobile.utils.text.PhoneManager;
import ru.dalnono.mlknetwork.ApiClient;
import ru.dalnono.mlknetwork.api.auth.AuthorizationNetworkService;
import ru.dalnono.mlknetwork.api.auth.entity.AuthCheckResponse;
import ru.dalnono.mlknetwork.api.auth.entity.AuthDirectResponse;
import ru.dalnono.mlknetwork.api.auth.entity.GeneratePasswordResponse;
import ru.dalnono.mlknetwork.api.auth.entity.LoginResponse;

import okhttp3.ResponseBody;
import unnamed.KeyPairInitializer;
import unnamed.KeyStoreRsa;

public class AuthorizationModel extends AbstractModel {
    /**
     * Name passed to KeyStoreRsa both when generating the key pair and when encrypting the
     * fingerprint PIN.
     */
    public static final String CERT = "VKUserCryptoCert";

    /**
     * Local storage for password, without server response and any checks
     */
    private static String mPassword;

    /**
     * Local storage for VK mobile number, without server response
     */
    private static String mIdentifiedVkMsisdn;

    private AuthorizationNetworkService mService;

    public AuthorizationModel(BoxStore outerBoxStore, VKMApp outerApp) {
        super(outerBoxStore, outerApp);
    }

    /**
     * Built once on first use; resetService drops it so the next call creates a fresh one.
     */
    private AuthorizationNetworkService getService() {
        if (mService == null)
            mService = create(AuthorizationNetworkService.class);
        return mService;
    }

    public void resetService() {
        mService = null;
    }

    public void check() throws Throwable {
        // Cookies are cleared first so both probes below run without an earlier session cookie.
        ApiClient.resetCookieStore();
        AuthCheckResponse checkResponse = execute(getService().check());
        AuthDirectResponse directResponse = execute(getService().direct());

        // The number is remembered only when both probes agree: a non-empty phone and an
        // authenticated direct response.
        if (!TextUtils.isEmpty(checkResponse.getPhone()) && directResponse.isAuthenticated()) {
            saveIdentifiedVkMsisdn(checkResponse.getPhone());
        } else {
            // Errors are raised only when no login is saved; with a saved login the method returns
            // quietly. The phone is tested first, so an empty phone with an unauthenticated reply
            // gives IllegalMsisdnException.
            if (TextUtils.isEmpty(getLogin())) {
                if (TextUtils.isEmpty(checkResponse.getPhone()))
                    throw new IllegalMsisdnException();
                if (!directResponse.isAuthenticated())
                    throw new IllegalUserException();
            }
        }
    }

    /**
     * True with no saved login, or when check identified a different number; a saved login "111"
     * and an identified number "222" give true.
     */
    public boolean isNewUser() {
        return TextUtils.isEmpty(getLogin()) || isMsisdnChanged();
    }

    private boolean isMsisdnChanged() {
        // An empty identified number, as before check has succeeded, never counts as a change.
        return !TextUtils.isEmpty(getIdentifiedVkMsisdn()) && !TextUtils.equals(getLogin(), getIdentifiedVkMsisdn());
    }


    /**
     * The login text goes through PhoneManager.clearPhoneNumber before sending; the password is
     * sent as given.
     */
    public void login(String login, String password) throws Throwable {
        String preparedLogin = PhoneManager.clearPhoneNumber(login);

        LoginResponse response = execute(getService().login(preparedLogin, password));

        processLoginResponse(response, password);
    }

    public void login(String login, String password, String captcha) throws Throwable {
        String preparedLogin = PhoneManager.clearPhoneNumber(login);

        LoginResponse response = execute(getService().login(preparedLogin, password, captcha));

        processLoginResponse(response, password);
    }

    /**
     * Reuses the credentials saved by setPinCode; after resetPinCode or logout both are null.
     */
    public void login() throws Throwable {
        login(VKMSettings.getStoredLogin(), VKMSettings.getStoredPassword());
    }

    public void login(String captcha) throws Throwable {
        login(VKMSettings.getStoredLogin(), VKMSettings.getStoredPassword(), captcha);
    }

    private void processLoginResponse(LoginResponse response, String password) {
        // The server number becomes the login as decimal text, so it is never empty and isNewUser
        // below can be true only through a differing identified number.
        String newLogin = Long.toString(response.getMsisdn());
        // The previous login is read before it is replaced, so a switch of user is detected.
        boolean loginChanged = !TextUtils.isEmpty(getLogin()) && !TextUtils.equals(getLogin(), newLogin);
        setLogin(newLogin);
        setWidgetToken(response.getWidgetKey());
        savePasswordLocal(password);

        // With identified number "222" and response number 111, isNewUser is true, so the PIN,
        // saved credentials and fingerprint PIN are cleared.
        if (loginChanged || isNewUser())
            resetPinCode();
    }

    public GeneratePasswordResponse generatePassword() throws Throwable {
        return execute(getService().generatePassword());
    }

    public Bitmap loadCaptcha() throws Throwable {
        // The whole captcha body is read into memory and decoded; BitmapFactory returns null if
        // the bytes are not a decodable image.
        byte[] bytes = executeSimple(getService().getCaptcha()).bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Held only in the static field; it reaches storage solely through setPinCode.
     */
    private void savePasswordLocal(String password) {
        mPassword = password;
    }

    public String getLocalPassword() {
        return mPassword;
    }

    public void saveIdentifiedVkMsisdn(String vkMsisdn) {
        mIdentifiedVkMsisdn = vkMsisdn;
    }

    public String getIdentifiedVkMsisdn() {
        return mIdentifiedVkMsisdn;
    }

    public String getLogin() {
        return VKMSettings.getLogin();
    }

    public void setLogin(String login) {
        VKMSettings.setUserLogin(login);
    }

    private void setWidgetToken(String token) {
        VKMSettings.setWidgetToken(token);
    }

    public String getWidgetToken() {
        return VKMSettings.getWidgetToken();
    }
    
    private void saveCredentials(String login, String password) {
        VKMSettings.saveCredentials(login, password);
    }

    /**
     * Needs a prior login in this process, because the saved password comes from mPassword;
     * without one, null is stored as the password.
     */
    public void setPinCode(String pinCode) {
        VKMSettings.setPinCode(KeyPairInitializer.encode(pinCode));
        saveCredentials(getLogin(), mPassword); // save login and password encrypted
    }

    public boolean verifyPinCode(String pinCode) {
        // Compares the stored encoding with a fresh encoding of the input, ignoring case; call
        // only when hasPinCode is true, since the stored value is dereferenced.
        return VKMSettings.getPinCode().equalsIgnoreCase(KeyPairInitializer.encode(pinCode));
    }

    public boolean hasPinCode() {
        return VKMSettings.containsPinCode();
    }

    /**
     * Clears the PIN and the saved login and password together, then the fingerprint PIN if one
     * exists.
     */
    public void resetPinCode() {
        VKMSettings.setPinCode(null);
        saveCredentials(null, null);

        if (isFingerprintAuthEnabled())
            resetFingerprintAuthorization();
    }

    public void enableFingerprint(String pinCode) {
        // An empty or null PIN switches fingerprint sign-in off instead of encrypting.
        if (TextUtils.isEmpty(pinCode)) {
            VKMSettings.setFingerprintPinCode(null);
        } else {
            // A key pair is generated under CERT before each encryption, and only the encrypted
            // PIN is stored.
            KeyStoreRsa.generateKeyPair(CERT);
            VKMSettings.setFingerprintPinCode(KeyStoreRsa.rsaEncrypt(CERT, pinCode));
        }
    }

    public boolean isFingerprintAuthEnabled() {
        return VKMSettings.containsFingerprintPinCode();
    }

    public void resetFingerprintAuthorization() {
        VKMSettings.setFingerprintPinCode(null);
    }

    public boolean verifyPinForFingerprint(Cipher cipher) {
        // The cipher decrypts the stored fingerprint PIN, and success still requires that the
        // result match the current PIN through verifyPinCode.
        String decodePinCode = KeyStoreRsa.decryptWithCipher(cipher, VKMSettings.getFingerprintEncodedPinCode());
        return verifyPinCode(decodePinCode);
    }

    public void logout() {
        // Local state is cleared before the network call, so it is gone even when the server
        // request fails.
        mPassword = null;
        mIdentifiedVkMsisdn = null;

        setLogin(null);
        setWidgetToken(null);
        resetPinCode();

        ResponseBody response = null;

        // Any failure of the request is swallowed; the cookie store is reset only after success,
        // and finally still closes the body after the early return.
        try {
            response = executeSimple(getService().logout());
            ApiClient.resetCookieStore();
        } catch (Throwable e) {
            return;
        } finally {
            if (response != null)
                response.close();
        }
    }
}
