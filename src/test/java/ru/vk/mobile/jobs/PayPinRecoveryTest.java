package ru.vk.mobile.jobs;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new pay-PIN is set on the bank's page. */
public class PayPinRecoveryTest extends AppTestBase {

    @Test
    public void payPinIsRecoveredThroughTheBanksPage() throws Exception {
        MainActivity main = signedIn();
        click(main.findViewById(R.id.start_payment));
        PaymentActivity payment = next(PaymentActivity.class);
        waitUntil("the card", () -> text(payment).contains("6356"));
        ((EditText) payment.findViewById(R.id.user_phone)).setText("9007654321");
        waitUntil("the pay-PIN help", () -> payment.findViewById(R.id.btn_pay_pin_help).isShown());
        click(payment.findViewById(R.id.btn_pay_pin_help));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_recover_pay_pin));
        RecoverPayPinActivity recover = next(RecoverPayPinActivity.class);
        WebView web = recover.findViewById(R.id.web);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();

        // the subscriber types a new PAY-PIN on the bank's page
        HttpURLConnection connection = (HttpURLConnection) new URL(page.replace("?", "/submit?") + "&pin=9876").openConnection();
        connection.setInstanceFollowRedirects(false);
        String back = connection.getHeaderField("Location");
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        waitUntil("the result", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("PAY-PIN восстановлен"));
        assertEquals("9876", server().subscriber(MSISDN).get("payPin").getAsString());
    }
}
