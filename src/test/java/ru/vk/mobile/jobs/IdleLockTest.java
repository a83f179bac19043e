package ru.vk.mobile.jobs;

import android.content.Intent;

import org.junit.Test;

import java.time.Duration;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28: fifteen minutes without interaction lock the app back to the splash. */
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
    }
}
