package ru.vk.mobile.jobs;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired session is renewed silently and the job goes on. */
public class SessionTest extends AppTestBase {

    @Test
    public void expiredSessionIsRenewedAndTheRefreshGoesOn() {
        MainActivity main = signedIn();
        server().expireSessions();
        main.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitUntil("the refreshed balance", () -> !((android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.content)).isRefreshing());
        assertTrue(text(main).contains("120.5 ₽"));
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

}
