package ru.dalnono.mlknetwork;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.dalnono.mlknetwork.api.auth.AuthorizationNetworkService;
import ru.dalnono.mlknetwork.api.auth.entity.AuthCheckResponse;
import ru.dalnono.mlknetwork.api.reports.ReportsNetworkService;
import ru.dalnono.mlknetwork.api.reports.response.ExpensesResponse;
import ru.dalnono.mlknetwork.cookies.PersistentHttpCookieStore;
import ru.dalnono.mlknetwork.errors.exception.ClientException;
import ru.dalnono.mlknetwork.errors.exception.MegafonException;
import ru.dalnono.mlknetwork.errors.exception.UpgradeRequiredException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The network library through ApiClient, built as the app builds it (cookies on), against a mock server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        ApiClient.setBaseUrl(server.url("/mlk/").toString());
        ApiClient.with(RuntimeEnvironment.getApplication()).setUseCookies(true).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Throwable failure(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return e.getCause();
        }
        fail("no error");
        return null;
    }

    private ExpensesResponse expenses() {
        try {
            return ApiClient.execute(ApiClient.create(ReportsNetworkService.class).getExpenses());
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    @Test
    public void parsesEntityWithExcludedFieldThatRepeatsAJsonName() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"dateReport\":\"01.2025\",\"expenseGroups\":{"
                + "\"Звонки\":{\"totalAmount\":120.5,\"percent\":80,\"expenses\":[{\"amount\":100,\"definition\":\"Москва\"}]},"
                + "\"SMS\":{\"totalAmount\":30,\"percent\":20,\"expenses\":[]}}}"));
        ExpensesResponse response = expenses();
        assertEquals("Звонки", response.getExpenseGroups().get(0).getGroupName());
        assertEquals("Москва", response.getExpenseGroups().get(0).getExpenses().get(0).getDefinition());
        assertEquals(150.5, response.getTotalExpensesAmount(), 0.001);
        assertEquals("/mlk/api/reports/expenses", server.takeRequest().getPath());
    }

    @Test
    public void errorObjectInSuccessAndInClientErrorReachesCaller() {
        server.enqueue(new MockResponse().setBody("{\"code\":\"e1\",\"message\":\"Нет отчёта\"}"));
        Throwable ok = failure(this::expenses);
        assertTrue(ok instanceof MegafonException);
        assertEquals("e1 : Нет отчёта", ok.toString());

        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":\"e2\",\"message\":\"Неверный запрос\"}"));
        Throwable client = failure(this::expenses);
        assertTrue(client instanceof ClientException);
        assertEquals("e2 : Неверный запрос", client.toString());

        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":\"a100\",\"message\":\"auth\"}"));
        Throwable unauthorized = failure(this::expenses);
        assertEquals(401, ((MegafonException) unauthorized).getResponseCode());
        assertEquals("a100", ((MegafonException) unauthorized).code);

        server.enqueue(new MockResponse().setResponseCode(426));
        assertTrue(failure(this::expenses) instanceof UpgradeRequiredException);
    }

    @Test
    public void sessionCookieIsSentBackUntilStoreIsReset() throws Throwable {
        AuthorizationNetworkService auth = ApiClient.create(AuthorizationNetworkService.class);
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "SESSION=abc; Path=/").setBody("{\"authenticated\":true}"));
        server.enqueue(new MockResponse().setBody("{\"authenticated\":true}"));
        server.enqueue(new MockResponse().setBody("{\"authenticated\":true}"));

        AuthCheckResponse check = ApiClient.execute(auth.check());
        assertTrue(check.isAuthenticated());
        server.takeRequest();
        ApiClient.execute(auth.direct());
        RecordedRequest second = server.takeRequest();
        assertEquals("SESSION=abc", second.getHeader("Cookie"));
        assertNull(second.getHeader("Mega-Use-Cookie"));

        // kept in the app's storage: a store made at the next start holds it
        assertEquals("abc", new PersistentHttpCookieStore(RuntimeEnvironment.getApplication()).getCookies().get(0).getValue());

        ApiClient.resetCookieStore();
        ApiClient.execute(auth.direct());
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertTrue(new PersistentHttpCookieStore(RuntimeEnvironment.getApplication()).getCookies().isEmpty());
    }

    @Test
    public void clientBuiltAgainForgetsTheSessionOnReset() throws Throwable {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "SESSION=abc; Path=/").setBody("{\"authenticated\":true}"));
        server.enqueue(new MockResponse().setBody("{\"authenticated\":true}"));
        ApiClient.execute(ApiClient.create(AuthorizationNetworkService.class).check());
        server.takeRequest();

        ApiClient.with(RuntimeEnvironment.getApplication()).setUseCookies(true).build();
        ApiClient.resetCookieStore();
        ApiClient.execute(ApiClient.create(AuthorizationNetworkService.class).direct());
        assertNull(server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void redirectToARelativeAddressIsFollowed() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "/mlk/api/reports/moved"));
        server.enqueue(new MockResponse().setBody("{\"dateReport\":\"01.2025\",\"expenseGroups\":{}}"));
        assertTrue(expenses().getExpenseGroups().isEmpty());
        server.takeRequest();
        assertEquals("/mlk/api/reports/moved", server.takeRequest().getPath());
    }
}
