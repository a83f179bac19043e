package ru.vk.mobile.jobs;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;

import org.junit.Test;

import ru.vk.mobile.AppTestBase;
import ru.vk.mobile.R;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.screens.options.details.OptionsDetailsActivity;
import ru.vk.mobile.screens.options.list.OptionsListActivity;
import ru.vk.mobile.screens.result.SuccessOperationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The options list and switching, and an option's details. */
public class OptionsTest extends AppTestBase {

    private OptionsListActivity openOptions() {
        MainActivity main = signedIn();
        click(main.findViewById(R.id.menu_options));
        OptionsListActivity options = next(OptionsListActivity.class);
        waitUntil("the options", () -> text(options).contains("Весь мир"));
        return options;
    }

    @Test
    public void optionIsSwitchedOnAfterTheBalanceCheckAndTheHashChange() {
        OptionsListActivity options = openOptions();
        String screen = text(options);
        assertTrue(screen, screen.contains("Мои опции"));
        assertTrue(screen, screen.contains("Безлимитные мессенджеры"));

        assertEquals("1000 ₽", ((android.widget.TextView) row(options.findViewById(R.id.list), "Весь мир").findViewById(R.id.option_activation_charge)).getText().toString());
        click(row(options.findViewById(R.id.list), "Весь мир").findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        assertTrue(errorShown(options).contains("Недостаточно средств на счёте"));
        assertFalse(server().subscriber(MSISDN).getAsJsonObject("options").has("o6"));

        click(row(options.findViewById(R.id.list), "Плюс 5 ГБ").findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("Опция «Плюс 5 ГБ» подключена"));
        JsonObject state = server().subscriber(MSISDN).getAsJsonObject("options").getAsJsonObject("o2");
        assertEquals("1", state.get("status").getAsString());
        assertEquals(2, state.get("hash").getAsInt());

        // the server finds it clashes with the option just switched on
        options.onRefresh(null);
        waitUntil("the new state", () -> text(row(options.findViewById(R.id.list), "Плюс 5 ГБ")).contains("ОТКЛЮЧИТЬ"));
        click(row(options.findViewById(R.id.list), "Плюс 20 ГБ").findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        assertTrue(errorShown(options).contains("Несовместима с опцией «Плюс 5 ГБ»"));
        assertFalse(server().subscriber(MSISDN).getAsJsonObject("options").has("o3"));
    }


    @Test
    public void optionDetailsShowFeesAndSwitchTheOptionOff() {
        OptionsListActivity options = openOptions();
        click(row(options.findViewById(R.id.list), "Безлимитные мессенджеры").findViewById(R.id.root));
        OptionsDetailsActivity details = next(OptionsDetailsActivity.class);
        waitUntil("the details", () -> text(details).contains("Подключение бесплатно"));
        assertTrue(text(details).contains("Мессенджеры без трафика"));
        click(details.findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("Опция «Безлимитные мессенджеры» отключена"));
        assertEquals("0", server().subscriber(MSISDN).getAsJsonObject("options").getAsJsonObject("o1").get("status").getAsString());
    }

    @Test
    public void optionClashingWithTwoOthersIsRefusedWithBothNamedLineByLine() {
        OptionsListActivity options = openOptions();
        click(row(options.findViewById(R.id.list), "Плюс 20 ГБ").findViewById(R.id.root));
        OptionsDetailsActivity details = next(OptionsDetailsActivity.class);
        waitUntil("the details", () -> text(details).contains("Подключение бесплатно"));
        click(details.findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        String shown = errorShown(details);
        assertTrue(shown, shown.contains("Несовместима с опцией «Безлимитные мессенджеры»\r\nНесовместима с опцией «Кто звонил»\n"));
        assertFalse(server().subscriber(MSISDN).getAsJsonObject("options").has("o3"));
    }

    @Test
    public void offeredOptionOfARemainderOpensItsDetailsAndIsSwitchedOn() {
        MainActivity main = signUp("2580");
        waitUntil("the remainders", () -> text(main).contains("Интернет по тарифу"));
        View offer = row(main.findViewById(R.id.remainders_container), "Интернет по тарифу").findViewById(R.id.remainder_offered_option);
        assertTrue(offer.isShown());
        click(offer);
        OptionsDetailsActivity details = next(OptionsDetailsActivity.class);
        waitUntil("the details", () -> text(details).contains("Подключение 100 ₽"));
        click(details.findViewById(R.id.action));
        press(DialogAction.POSITIVE);
        SuccessOperationActivity success = next(SuccessOperationActivity.class);
        assertTrue(text(success), text(success).contains("Опция «Плюс 5 ГБ» подключена"));
    }
}
