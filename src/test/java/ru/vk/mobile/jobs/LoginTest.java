package ru.vk.mobile.jobs;

import android.Manifest;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.screens.auth.intro.IntroActivity;
import ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog;
import ru.vk.mobile.screens.auth.login.LoginActivity;
import ru.vk.mobile.screens.auth.vk.VkAuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro, then the login with the password the server sends by SMS. */
public class LoginTest extends AppTestBase {

    @Before
    public void allowSms() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    private LoginActivity openLogin() {
        launch();
        IntroActivity intro = next(IntroActivity.class);
        click(intro.findViewById(R.id.next_done));
        LoginActivity login = next(LoginActivity.class);
        waitUntil("the password SMS", () -> server().lastSms(MSISDN) != null);
        waitUntil("the resend countdown", () -> login.findViewById(R.id.password_timeout).isShown());
        return login;
    }

    @Test
    public void passwordFromSmsSignsTheNewSubscriberIn() {
        openLogin();
        receiveSms("900", server().lastSms(MSISDN));
        // The receiver opens the login screen with the password, which signs in by itself.
        next(LoginActivity.class);
        assertNotNull(next(VkAuthActivity.class));
        assertEquals(MSISDN, VKMSettings.getLogin());
    }

    @Test
    public void wrongPasswordsAreRefusedThenTheCaptchaIsAsked() {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.password);
        // an empty password offers no login button
        assertTrue(login.findViewById(R.id.btn_login_disable).isShown());
        assertFalse(login.findViewById(R.id.btn_login).isShown());
        for (int i = 0; i < 3; i++) {
            password.setText("wrong" + i);
            click(login.findViewById(R.id.btn_login));
            assertTrue(errorShown(login).contains("Неверный номер или пароль"));
        }
        password.setText(server().lastSms(MSISDN).substring(0, 6));
        click(login.findViewById(R.id.btn_login));
        waitUntil("the captcha", () -> login.getFragmentManager().findFragmentByTag("dialog") instanceof CaptchaDialog
                && server().captchaCode(MSISDN) != null);
        CaptchaDialog captcha = (CaptchaDialog) login.getFragmentManager().findFragmentByTag("dialog");
        waitUntil("the captcha picture", () -> captcha.getView().findViewById(R.id.captcha_image).isShown());
        ((EditText) captcha.getView().findViewById(R.id.captcha_input)).setText(server().captchaCode(MSISDN));
        click(captcha.getView().findViewById(R.id.btn_continue));
        assertNotNull(next(VkAuthActivity.class));
    }

}
