package ru.vk.mobile.jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen shows the subscriber's data, and its alerts and their links lead on. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsBalanceRemaindersTariffAndRefreshes() {
        MainActivity main = signedIn();
        String screen = text(main);
        assertTrue(screen, screen.contains("+7 900 123-45-67"));
        assertTrue(screen, screen.contains("Интернет по тарифу"));
        assertTrue(screen, screen.contains("1.5 из 10 ГБ"));
        assertTrue(screen, screen.contains("Абонентская плата"));
        assertTrue(screen, main.findViewById(R.id.promo_codes).isShown());

        // money comes in elsewhere; pulling the screen down shows it
        server().subscriber(MSISDN);
        main.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitUntil("the refresh", () -> !((android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.content)).isRefreshing());
        assertTrue(text(main).contains("120.5 ₽"));
    }

    @Test
    public void debtAlertOpensThePaymentWithTheDebt() {
        MainActivity main = signUp("9007654321", "1357");
        waitUntil("the alerts and the balance", () -> text(main).contains("Задолженность 40 ₽") && text(main).contains("-40 ₽"));
        assertTrue(text(main).contains("Проблема"));
        assertFalse(text(main), text(main).contains("Подключить опцию"));
        ViewPager pager = main.findViewById(R.id.alerts_pager);
        View debt = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i)).contains("Задолженность")) debt = pager.getChildAt(i);
            // only an alert that asks for money offers to top up
            assertEquals(text(pager.getChildAt(i)).contains("Задолженность"), text(pager.getChildAt(i)).contains("Пополнить"));
        }
        click(debt.findViewById(R.id.alert_view));
        Intent payment = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        Alert.Params params = payment.getParcelableExtra("extra_alert_params");
        assertEquals("40", params.getAmount());
        PaymentActivity screen = start(payment);
        waitUntil("the amount to pay", () -> "40".contentEquals(((android.widget.TextView) screen.findViewById(R.id.sum_edit_text)).getText()));
    }

    @Test
    public void linkInAnAlertOpens() {
        MainActivity main = signedIn();
        waitUntil("the low-balance alert", () -> text(main).contains("Недостаточно средств на счету."));
        android.widget.TextView alert = null;
        ViewPager pager = main.findViewById(R.id.alerts_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i)).contains("Недостаточно средств")) alert = pager.getChildAt(i).findViewById(R.id.alert_text);
        }
        android.text.Spannable text = (android.text.Spannable) alert.getText();
        int at = text.getSpanStart(text.getSpans(0, text.length(), android.text.style.URLSpan.class)[0]) + 1;
        android.text.Layout layout = alert.getLayout();
        float x = layout.getPrimaryHorizontal(at) + alert.getTotalPaddingLeft();
        float y = layout.getLineTop(layout.getLineForOffset(at)) + 1 + alert.getTotalPaddingTop();
        alert.getMovementMethod().onTouchEvent(alert, text, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://vk.com/support", opened.getDataString());
    }
}
