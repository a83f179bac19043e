package ru.vk.mobile.rules;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.unipay.entity.properties.BankCardType;
import ru.dalnono.mlknetwork.utils.NumberFormatter;
import ru.vk.mobile.models.payment.PaymentModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Amounts as text, alerts as the server sends them, and the suggested top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void amountsAreWrittenAndReadBack() {
        assertEquals("120.5", NumberFormatter.toString(new BigDecimal("120.50")));
        assertEquals("-40", NumberFormatter.toString(-40d));
        assertEquals("0.33", NumberFormatter.toString(1d / 3));
        assertEquals(0, new BigDecimal("1500.5").compareTo((BigDecimal) NumberFormatter.parseNumberSafe("1\u00a0500,5")));
        assertNull(NumberFormatter.parseNumberSafe("сто"));
        assertNull(NumberFormatter.parseNumberSafe(""));
    }

    @Test
    public void alertLevelsAndActionsAreRead() {
        Alert warn = gson.fromJson("{\"text\":\"t\",\"level\":\"WARN\",\"action\":\"TOPUP\",\"params\":{\"amount\":\"40,5\"}}", Alert.class);
        assertEquals(Alert.Level.WARNING, warn.getLevel());
        assertEquals(Alert.Action.TOPUP, warn.getAction());
        assertEquals(0, new BigDecimal("40.5").compareTo(warn.getParams().getAmountAsNumber()));
        Alert other = gson.fromJson("{\"text\":\"t\",\"level\":\"NEWS\",\"action\":\"SETTINGS\"}", Alert.class);
        assertEquals(Alert.Level.INFO, other.getLevel());
        assertEquals(Alert.Action.SETTINGS, other.getAction());
        assertNull(other.getParams());
    }

    @Test
    public void suggestedTopUpFollowsTheDebtAndTheLimits() {
        PaymentModel model = new PaymentModel(null, null);
        PaymentFormInfo limits = gson.fromJson("{\"minAmount\":10,\"maxAmount\":600}", PaymentFormInfo.class);
        Alert.Params params = gson.fromJson("{\"amount\":\"-40.2\"}", Alert.Params.class);
        assertEquals(41, model.getRequiredAmount(params, limits, new BigDecimal("-1000")));
        assertEquals(600, model.getRequiredAmount(null, limits, new BigDecimal("-120.30")));
        assertEquals(500, model.getRequiredAmount(null, limits, new BigDecimal("5")));
        assertEquals(10, model.getRequiredAmount(gson.fromJson("{\"amount\":\"3\"}", Alert.Params.class), limits, null));
    }

    @Test
    public void cardTypesAreToldByTheirNumber() {
        assertEquals(BankCardType.MIR, BankCardType.getType("2200 1234"));
        assertEquals(BankCardType.VISA, BankCardType.getType("4276 12** **** 9012"));
        assertEquals(BankCardType.MASTER_CARD, BankCardType.getType("5321 30** **** 6356"));
        assertEquals(BankCardType.UNKNOWN, BankCardType.getType("6011"));
        assertEquals(BankCardType.UNKNOWN, BankCardType.getType(null));
        RuntimeEnvironment.getApplication().getString(BankCardType.VISA.getNameRes());
    }

    @Test
    public void currencyFieldKeepsOneRubleSignAndTakesDigitsOnly() {
        android.widget.EditText field = new android.widget.EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new ru.vk.mobile.utils.text.CurrencyTextWatcher(RuntimeEnvironment.getApplication()));
        field.setText("300");
        assertEquals("300₽", field.getText().toString());
        field.getText().insert(3, "5");
        assertEquals("3005₽", field.getText().toString());
        field.getText().insert(4, "x");
        assertEquals("3005₽", field.getText().toString());
        field.setText("₽");
        assertEquals("", field.getText().toString());
    }
}
