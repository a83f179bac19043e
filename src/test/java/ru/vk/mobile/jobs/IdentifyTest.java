package ru.vk.mobile.jobs;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.screens.auth.intro.IntroActivity;
import ru.vk.mobile.screens.auth.splash.SplashActivity;

import static org.junit.Assert.assertNotNull;

/** J1: the app identifies the subscriber at start and leads a new user on. */
public class IdentifyTest extends AppTestBase {

    @Test
    public void newSubscriberIsIdentifiedAndSentToIntro() {
        SplashActivity splash = launch();
        assertNotNull(next(IntroActivity.class));
    }
}
