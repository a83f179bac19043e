package ru.vk.mobile.jobs;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.settings.SettingsActivity;
import ru.vk.mobile.screens.settings.about.AboutActivity;
import ru.vk.mobile.screens.settings.pin.SettingsPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the PIN, the about screen, logging out. */
public class SettingsTest extends AppTestBase {

    private SettingsActivity openSettings() {
        MainActivity main = signedIn();
        click(main.findViewById(R.id.menu_settings));
        SettingsActivity settings = next(SettingsActivity.class);
        waitUntil("the profile", () -> text(settings).contains("Анна Ли"));
        return settings;
    }

    @Test
    public void settingsShowTheProfileAndTurnThePinOff() {
        SettingsActivity settings = openSettings();
        assertTrue(text(settings).contains("+7 900 123-45-67"));
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.pin_switch)).isChecked());

        click(settings.findViewById(R.id.pin_container));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = forResult(settings, SettingsPinActivity.class);
        SettingsPinActivity pin = start(request.intent);
        typePin(pin, "2580");
        press(DialogAction.POSITIVE);
        waitUntil("the PIN screen to close", pin::isFinishing);
        assertNull(VKMSettings.getPinCode());
        shadowOf(settings).receiveResult(request.intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        assertFalse(((android.widget.CompoundButton) settings.findViewById(R.id.pin_switch)).isChecked());
    }

    @Test
    public void aboutShowsTheVersionAndLeadsToTheSupportGroup() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.about_app));
        AboutActivity about = next(AboutActivity.class);
        assertTrue(text(about), text(about).contains("Версия 1.1.2 (112)"));
        click(about.findViewById(R.id.group_vk));
        Intent group = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheSplash() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.change_account));
        press(DialogAction.POSITIVE);
        assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        waitUntil("the logout", () -> VKMSettings.getLogin().isEmpty() && !VKMSettings.containsPinCode());
    }
}
