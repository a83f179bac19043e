package ru.vk.mobile.jobs;

import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.payment.PaymentActivity;
import ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity;
import ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity;
import ru.vk.mobile.screens.result.SuccessOperationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment history with its totals, and the promised payment. */
public class PaymentExtrasTest extends AppTestBase {

    @Test
    public void historyShowsPaymentsAndTheirTotal() {
        PaymentActivity payment = openPayment(MSISDN);
        click(payment.findViewById(R.id.history));
        PaymentsHistoryActivity history = next(PaymentsHistoryActivity.class);
        waitUntil("the history", () -> text(history).contains("Абонентская плата"));
        String screen = text(history);
        assertTrue(screen, screen.contains("Оплата банковской картой"));
        assertTrue(screen, screen.contains("500 ₽"));
    }

    @Test
    public void promisedPaymentIsTakenOnceThenRefused() {
        PaymentActivity payment = openPayment(MSISDN);
        click(payment.findViewById(R.id.promised_payments));
        PromisedPaymentsActivity promised = next(PromisedPaymentsActivity.class);
        waitUntil("the amounts", () -> text(promised).contains("200 ₽"));
        assertFalse(promised.findViewById(R.id.sum_edit_text).isShown());
        View fixed = ((View) find(promised.getWindow().getDecorView(), "200 ₽").getParent()).findViewById(R.id.activate);
        click(fixed);
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success).contains("Обещанный платёж подключён"));
        JsonObject state = server().subscriber(MSISDN);
        assertEquals(1, state.getAsJsonObject("virtual").getAsJsonArray("virtualPayments").size());
        assertEquals(0, new java.math.BigDecimal("305.5").compareTo(state.get("balance").getAsBigDecimal()));

        click(fixed);
        press(DialogAction.POSITIVE);
        assertTrue(errorShown(promised).contains("Обещанный платёж уже подключён"));
        assertEquals(1, server().subscriber(MSISDN).getAsJsonObject("virtual").getAsJsonArray("virtualPayments").size());
    }

    @Test
    public void promisedPaymentOfATypedSumTakesDigitsOnly() {
        PaymentActivity payment = openPayment("9007654321");
        click(payment.findViewById(R.id.promised_payments));
        PromisedPaymentsActivity promised = next(PromisedPaymentsActivity.class);
        android.widget.EditText sum = promised.findViewById(R.id.sum_edit_text);
        waitUntil("the sum field", sum::isShown);
        for (int key : new int[]{KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_5}) {
            sum.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            sum.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("995", sum.getText().toString());
        click(promised.findViewById(R.id.activate));
        assertTrue(errorShown(promised).contains("от 50 до 300"));

        sum.setText("120");
        click(promised.findViewById(R.id.activate));
        press(DialogAction.POSITIVE);
        assertTrue(text(next(SuccessOperationActivity.class)).contains("Обещанный платёж подключён"));
        assertEquals(0, new java.math.BigDecimal("70").compareTo(server().subscriber("9007654321").get("balance").getAsBigDecimal()));
    }
}
