package ru.vk.mobile.jobs;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.auth.login.LoginActivity;
import ru.vk.mobile.screens.auth.pin.input.PinCodeActivity;
import ru.vk.mobile.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The social profile is linked, a PIN is set, and the next start unlocks with it. */
public class PinTest extends AppTestBase {

    @Test
    public void profileIsLinkedPinIsSetAndUnlocksTheNextStart() {
        signUp("2580");
        JsonObject profile = server().subscriber(MSISDN).getAsJsonObject("profile");
        assertEquals("Анна Ли", profile.get("name").getAsString());
        assertEquals("100200300", profile.get("vkid").getAsString());
        assertEquals("01.02.1990 00:00", profile.get("birthdate").getAsString());

        server().expireSessions();
        launch();
        PinCodeActivity pin = next(PinCodeActivity.class);
        typePin(pin, "1111");
        assertEquals("Неверный ПИН-код. Осталось 4 попытки", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
        typePin(pin, "2580");
        assertNotNull(next(MainActivity.class));
    }

    @Test
    public void forgottenPinLeadsBackToTheSmsLogin() {
        signUp("2580");
        launch();
        Activity pin = next(PinCodeActivity.class);
        click(find(pin.getWindow().getDecorView(), pin.getString(R.string.pin_pad_forgot)));
        press(DialogAction.POSITIVE);
        assertNotNull(next(LoginActivity.class));
    }

    @Test
    public void fingerprintIsOfferedAfterThePinAndCanBeSkipped() {
        android.hardware.fingerprint.FingerprintManager fingerprints = app().getSystemService(android.hardware.fingerprint.FingerprintManager.class);
        org.robolectric.shadows.ShadowFingerprintManager shadow = org.robolectric.shadow.api.Shadow.extract(fingerprints);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        org.robolectric.Shadows.shadowOf(app().getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        Activity setup = signUpToPin(MSISDN);
        typePin(setup, "2580");
        typePin(setup, "2580");
        waitUntil("the offer", () -> dialog() != null && dialog().isShowing());
        press(DialogAction.NEGATIVE);
        assertNotNull(next(MainActivity.class));
    }
}
