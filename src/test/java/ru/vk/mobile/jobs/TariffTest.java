package ru.vk.mobile.jobs;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.screens.tariff.details.TariffDetailsHostActivity;
import ru.vk.mobile.screens.tariff.list.TariffsToChangeListActivity;
import ru.vk.mobile.screens.tariff.main.MainTariffActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tariff and its parameters, and changing the tariff. */
public class TariffTest extends AppTestBase {

    @Test
    public void tariffScreenShowsParametersAndTheirDetails() {
        MainTariffActivity tariff = openTariff();
        String screen = text(tariff);
        assertTrue(screen, screen.contains("Звонки, SMS и интернет за фиксированную плату"));
        assertTrue(screen, screen.contains("Звонки в роуминге"));
        assertTrue(screen, screen.contains("300 ₽ / мес"));
        click(row(tariff.findViewById(R.id.tariff_tariff_params_items_container), "Звонки в роуминге").findViewById(R.id.root));
        TariffDetailsHostActivity details = next(TariffDetailsHostActivity.class);
        waitUntil("the details", () -> text(details).contains("Входящие"));
    }

    @Test
    public void tariffChangesWhenTheBalanceCoversIt() {
        MainTariffActivity tariff = openTariff();
        click(tariff.findViewById(R.id.btn_change_tariff));
        TariffsToChangeListActivity list = next(TariffsToChangeListActivity.class);
        waitUntil("the tariffs", () -> text(list).contains("Максимум"));

        click(row(list.findViewById(R.id.list), "Максимум").findViewById(R.id.btn_change_tariff));
        press(DialogAction.POSITIVE);
        assertTrue(errorShown(list).contains("Недостаточно средств"));
        assertEquals("t1", server().subscriber(MSISDN).get("tariffId").getAsString());

        click(row(list.findViewById(R.id.list), "Больше интернета").findViewById(R.id.btn_change_tariff));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("Тариф «Больше интернета» будет подключён с"));
        assertEquals("t2", server().subscriber(MSISDN).get("tariffId").getAsString());
        assertEquals("20.50", server().subscriber(MSISDN).get("balance").getAsBigDecimal().setScale(2).toPlainString());
    }
}
