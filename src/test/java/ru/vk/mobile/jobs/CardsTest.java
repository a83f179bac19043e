package ru.vk.mobile.jobs;

import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.cards.add.AddBankCardActivity;
import ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A card is bound through the bank's page and its registration finished with the test charge. */
public class CardsTest extends AppTestBase {

    /** The bank's page as the subscriber fills it in: where it sends the browser back. */
    private String submitCardPage(String page, String number) throws Exception {
        String form = page.replace("?", "/submit?") + "&number=" + number + "&expire=08.2030";
        HttpURLConnection connection = (HttpURLConnection) new URL(form).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    @Test
    public void cardIsBoundAndItsRegistrationFinished() throws Exception {
        PaymentActivity payment = openPayment("9007654321");
        click(payment.findViewById(R.id.payment_type_container));
        AddBankCardActivity add = next(AddBankCardActivity.class);
        WebView web = add.findViewById(R.id.web);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server().baseUrl() + "stub/card/"));

        String back = submitCardPage(page, "4276 1234 5678 9012".replace(" ", ""));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        CompleteCardRegistrationActivity complete = next(CompleteCardRegistrationActivity.class);
        waitUntil("the confirmation form", () -> complete.findViewById(R.id.bank_card_rub_input).isShown());

        JsonObject card = server().subscriber("9007654321").getAsJsonArray("cards").get(0).getAsJsonObject();
        assertEquals("2", card.get("statusId").getAsString());
        int charge = card.get("testCharge").getAsInt();
        ((EditText) complete.findViewById(R.id.bank_card_rub_input)).setText(String.valueOf(charge / 100));
        ((EditText) complete.findViewById(R.id.bank_card_cop_input)).setText(String.format("%02d", charge % 100));
        Shadows.shadowOf(complete).clickMenuItem(R.id.save);
        waitUntil("the registration", () -> "0".equals(server().subscriber("9007654321").getAsJsonArray("cards")
                .get(0).getAsJsonObject().get("statusId").getAsString()));
        waitUntil("the screen to close", complete::isFinishing);
    }
}
