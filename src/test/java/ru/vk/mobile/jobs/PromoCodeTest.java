package ru.vk.mobile.jobs;

import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.promo.PromoHostActivity;
import ru.vk.mobile.screens.promo.activate.ActivatePromoCodeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My promo code is shared, a friend's is activated and an unknown one refused. */
public class PromoCodeTest extends AppTestBase {

    @Test
    public void promoCodeIsSharedAndAFriendsCodeActivated() {
        MainActivity main = signUp("2580");
        waitUntil("the promo button", () -> main.findViewById(R.id.promo_codes).isShown() && text(main).contains("120.5 ₽"));
        click(main.findViewById(R.id.promo_codes));
        PromoHostActivity promo = next(PromoHostActivity.class);
        waitUntil("my code", () -> text(promo).contains("ANNA2026"));

        click(promo.findViewById(R.id.share));
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent share = Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        assertEquals("Мой промокод для подключения: ANNA2026", share.getStringExtra(Intent.EXTRA_TEXT));

        ActivatePromoCodeFragment activate = null;
        for (Fragment f : promo.getFragmentManager().getFragments()) {
            if (f instanceof ActivatePromoCodeFragment) activate = (ActivatePromoCodeFragment) f;
        }
        EditText input = activate.getView().findViewById(R.id.input_promo_code);
        input.setText("NOSUCH1");
        click(activate.getView().findViewById(R.id.activate));
        assertTrue(errorShown(promo).contains("Промокод не найден"));

        input.setText("BORIS777");
        click(activate.getView().findViewById(R.id.activate));
        waitUntil("the success", () -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("Промокод активирован"));
        assertEquals(5, server().subscriber("9007654321").getAsJsonObject("promo").get("usedCount").getAsInt());
        assertEquals(0, new java.math.BigDecimal("170.5").compareTo(server().subscriber(MSISDN).get("balance").getAsBigDecimal()));
        dialog().dismiss();
        input.setText("BORIS777");
        click(activate.getView().findViewById(R.id.activate));
        assertTrue(errorShown(promo).contains("Промокод уже активирован"));
    }
}
