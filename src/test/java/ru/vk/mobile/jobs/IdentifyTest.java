package ru.vk.mobile.jobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.auth.intro.IntroActivity;
import ru.vk.mobile.screens.auth.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app identifies the subscriber at start and leads on, or tells why it cannot. */
public class IdentifyTest extends AppTestBase {

    @Test
    public void newSubscriberIsIdentifiedAndSentToIntro() {
        launch();
        assertNotNull(next(IntroActivity.class));
    }

    @Test
    public void numberOfAnotherOperatorIsNotLetIn() {
        server().setNetworkMsisdn("9990000000");
        SplashActivity splash = launch();
        waitUntil("the message", () -> splash.findViewById(R.id.message_no_sim).isShown());
        assertTrue(text(splash).contains("Этот номер не обслуживается нашим оператором"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutMobileDataTheUserIsAskedToTurnItOn() {
        server().setNetworkMsisdn(null);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SplashActivity splash = launch();
        waitUntil("the message", () -> splash.findViewById(R.id.message_wi_fi_enabled).isShown());
        assertEquals("Открыть настройки", ((TextView) splash.findViewById(R.id.action)).getText().toString());
    }

    @Test
    public void serverErrorOffersARetryThatGoesOn() throws Exception {
        int port = Integer.parseInt(server().baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        server().stop();
        SplashActivity splash = launch();
        waitUntil("the retry", () -> splash.findViewById(R.id.action).isShown());
        assertEquals("Повторить", ((TextView) splash.findViewById(R.id.action)).getText().toString());
        server().start(port);
        click(splash.findViewById(R.id.action));
        assertNotNull(next(IntroActivity.class));
    }
}
