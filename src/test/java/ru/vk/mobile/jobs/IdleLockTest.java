package ru.vk.mobile.jobs;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.screens.auth.pin.input.PinCodeActivity;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Fifteen minutes without interaction lock the app back to the splash; the PIN opens it again. */
// The timeout reads System.currentTimeMillis(), which follows Robolectric's clock only in instrumented classes.
@Config(instrumentedPackages = "ru.vk.mobile.utils.core")
public class IdleLockTest extends AppTestBase {

    @Test
    public void fifteenIdleMinutesLockTheApp() {
        MainActivity main = signUp("2580");
        main.onUserInteraction();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        start(next);
        PinCodeActivity pin = next(PinCodeActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(pin.isFinishing());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        typePin(pin, "2580");
        assertNotNull(next(MainActivity.class));
    }
}
