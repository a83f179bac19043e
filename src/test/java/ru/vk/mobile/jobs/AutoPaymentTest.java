package ru.vk.mobile.jobs;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.autopayment.AutoPaymentActivity;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;

/** The auto top-up is set with a threshold, an amount and a card, then switched off. */
public class AutoPaymentTest extends AppTestBase {

    @Test
    public void autoTopUpIsSetAndSwitchedOff() {
        MainActivity main = signedIn();
        click(main.findViewById(R.id.start_payment));
        PaymentActivity payment = next(PaymentActivity.class);
        waitUntil("the card", () -> text(payment).contains("6356"));
        click(payment.findViewById(R.id.auto_payment_container));
        AutoPaymentActivity auto = next(AutoPaymentActivity.class);
        waitUntil("the form", () -> text(auto).contains("6356"));

        click(auto.findViewById(R.id.auto_pay_switch_container));
        ((EditText) auto.findViewById(R.id.sum_lower_input)).setText("100₽");
        ((EditText) auto.findViewById(R.id.sum_pay_input)).setText("300₽");
        click(auto.findViewById(R.id.save));
        waitUntil("the result", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("Автоплатёж подключён"));
        JsonArray autopays = server().subscriber(MSISDN).getAsJsonArray("autopays");
        assertEquals(1, autopays.size());
        assertEquals(0, new java.math.BigDecimal("100").compareTo(autopays.get(0).getAsJsonObject().get("threshold").getAsBigDecimal()));
        assertEquals("2384828", autopays.get(0).getAsJsonObject().get("cardId").getAsString());
        press(DialogAction.POSITIVE);

        click(main.findViewById(R.id.start_payment));
        PaymentActivity second = next(PaymentActivity.class);
        waitUntil("the card", () -> text(second).contains("6356"));
        click(second.findViewById(R.id.auto_payment_container));
        AutoPaymentActivity active = next(AutoPaymentActivity.class);
        waitUntil("the active auto top-up", () -> "300₽".contentEquals(((EditText) active.findViewById(R.id.sum_pay_input)).getText()));
        click(active.findViewById(R.id.auto_pay_switch_container));
        waitUntil("the result", () -> text(dialog().getWindow().getDecorView()).contains("Автоплатёж отключён"));
        assertEquals(0, server().subscriber(MSISDN).getAsJsonArray("autopays").size());
    }
}
