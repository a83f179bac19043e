package ru.vk.mobile.rules;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.vk.mobile.SmsReceiver;
import ru.vk.mobile.utils.text.PhoneManager;
import unnamed.KeyPairInitializer;
import unnamed.SecurePreferences;
import unnamed.StringCipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules sign-in rests on: reading the password SMS, the PIN hash and the stored secrets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInRulesTest {

    @Test
    public void passwordSmsIsReadAsTextOrLink() {
        assertEquals("vkmobilelk://login?msisdn=9001234567&password=aB3dE5",
                SmsReceiver.SmsParser.parse("aB3dE5 — твой пароль от Личного кабинета VK Mobile. Не сообщай его никому! Твой номер телефона: 9001234567"));
        assertEquals("vkmobilelk://login?msisdn=9007654321&password=zz",
                SmsReceiver.SmsParser.parse("Вход: vkmobilelk://login?msisdn=1 или vkmobilelk://login?msisdn=9007654321&password=zz."));
        assertNull(SmsReceiver.SmsParser.parse("Привет! aB3dE5 — твой пароль от Личного кабинета VK Mobile."));
        assertNull(SmsReceiver.SmsParser.parse(""));
    }

    @Test
    public void phoneNumberIsCutToItsTenDigits() {
        assertEquals("9001234567", PhoneManager.clearPhoneNumber("8 (900) 123-45-67"));
        assertEquals("8121234567", PhoneManager.clearPhoneNumber("+7 (812) 123-45-67"));
    }

    @Test
    public void pinIsKeptAsAStableHash() {
        String hash = KeyPairInitializer.encode("2580");
        assertEquals(64, hash.length());
        assertEquals(hash, KeyPairInitializer.encode("2580"));
        assertNotEquals(hash, KeyPairInitializer.encode("2581"));
        assertFalse(hash.contains("2580"));
    }

    @Test
    public void secretsAreStoredEncryptedAndLostWithTheKey() throws Exception {
        StringCipher cipher = new StringCipher(RuntimeEnvironment.getApplication(), false);
        String sealed = cipher.encrypt("secret password");
        assertNotEquals("secret password", sealed);
        assertNotEquals(sealed, cipher.encrypt("secret password"));
        assertEquals("secret password", cipher.decrypt(sealed));

        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication(), "rules");
        prefs.putString("login", "9001234567");
        assertTrue(prefs.hasKey("login"));
        assertEquals("9001234567", prefs.getString("login", null));
        prefs.clear();
        assertFalse(prefs.hasKey("login"));
        assertEquals("fallback", prefs.getString("login", "fallback"));
    }
}
