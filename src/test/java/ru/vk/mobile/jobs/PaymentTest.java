package ru.vk.mobile.jobs;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.cards.select.SelectCardActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;
import ru.vk.mobile.screens.payment.web.WebPaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up through the bank's web form, payment with a linked card and the pay-PIN, picking a card. */
public class PaymentTest extends AppTestBase {

    private BigDecimal balance(String msisdn) {
        return server().subscriber(msisdn).get("balance").getAsBigDecimal();
    }


    @Test
    public void topUpGoesThroughTheBanksWebForm() throws Exception {
        PaymentActivity payment = openPayment("9007654321");
        assertEquals("540", ((EditText) payment.findViewById(R.id.sum_edit_text)).getText().toString());

        ((EditText) payment.findViewById(R.id.sum_edit_text)).setText("5");
        click(payment.findViewById(R.id.pay));
        assertTrue(errorShown(payment).contains("Сумма платежа должна быть от 10 до 15000 ₽"));

        ((EditText) payment.findViewById(R.id.sum_edit_text)).setText("100");
        click(payment.findViewById(R.id.pay));
        ShadowActivity.IntentForResult request = forResult(payment, WebPaymentActivity.class);
        WebPaymentActivity web = start(request.intent);
        String form = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(form, form.startsWith(server().baseUrl() + "stub/pay/"));

        // the subscriber pays on the bank's page
        try (InputStream page = new URL(form + "/confirm").openStream()) {
            page.read();
        }
        assertEquals(0, new BigDecimal("60").compareTo(balance("9007654321")));
    }

    @Test
    public void linkedCardPaysAnotherNumberWithThePayPin() {
        PaymentActivity payment = openPayment(MSISDN);
        waitUntil("the card", () -> text(payment).contains("6356"));
        assertFalse(payment.findViewById(R.id.pay_pin_input).isShown());
        ((EditText) payment.findViewById(R.id.user_phone)).setText("9007654321");
        assertTrue(payment.findViewById(R.id.pay_pin_input).isShown());
        ((EditText) payment.findViewById(R.id.sum_edit_text)).setText("100");
        click(payment.findViewById(R.id.pay));
        assertTrue(errorShown(payment).contains("Неверный PAY-PIN"));

        ((EditText) payment.findViewById(R.id.pay_pin_input)).setText("1234");
        ((EditText) payment.findViewById(R.id.sum_edit_text)).setText("64,50");
        click(payment.findViewById(R.id.pay));
        waitUntil("the confirmation", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("на 64.5 ₽ с карты"));
        press(DialogAction.POSITIVE);
        waitUntil("the payment", () -> new BigDecimal("24.5").compareTo(balance("9007654321")) == 0);
        waitUntil("the result", () -> text(dialog().getWindow().getDecorView()).contains("пополнен с карты"));
        assertTrue(text(dialog().getWindow().getDecorView()).contains("на 64.5 ₽"));
    }

    @Test
    public void anotherLinkedCardIsPicked() {
        PaymentActivity payment = openPayment(MSISDN);
        waitUntil("the card", () -> text(payment).contains("6356"));
        click(payment.findViewById(R.id.payment_type_container));
        ShadowActivity.IntentForResult request = forResult(payment, SelectCardActivity.class);
        SelectCardActivity select = start(request.intent);
        waitUntil("the cards", () -> text(select).contains("9012"));
        click(row(select.findViewById(R.id.cards_container), "9012").findViewById(R.id.container_bank_card));
        shadowOf(payment).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil("the picked card", () -> text(payment).contains("9012") && !text(payment).contains("6356"));
    }

    @Test
    public void phoneIsPickedFromTheContacts() {
        org.robolectric.Robolectric.setupContentProvider(ru.vk.mobile.ContactBook.class, "com.android.contacts");
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        PaymentActivity payment = openPayment(MSISDN);
        click(payment.findViewById(R.id.open_contacts));
        ShadowActivity.IntentForResult pick = shadowOf(payment).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) pick = shadowOf(payment).getNextStartedActivityForResult();
        shadowOf(payment).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/contacts/7")));
        waitUntil("the numbers", () -> text(dialog().getWindow().getDecorView()).contains("+7 495 000-00-01"));
        View second = find(dialog().getWindow().getDecorView(), "+7 495 000-00-01");
        assertTrue(text(dialog().getWindow().getDecorView()).split("765-43-21", -1).length == 2);
        click((View) second.getParent());
        waitUntil("the phone", () -> ((EditText) payment.findViewById(R.id.user_phone)).getText().toString().contains("495"));
    }
}
