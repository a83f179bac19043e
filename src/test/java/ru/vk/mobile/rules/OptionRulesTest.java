package ru.vk.mobile.rules;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The texts an option shows for its price and state, and how a tariff is told to be current. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionRulesTest {

    private final Gson gson = new Gson();
    private final Context context = RuntimeEnvironment.getApplication();

    private Option option(String json) {
        return gson.fromJson(json, Option.class);
    }

    @Test
    public void rateTextFollowsTheChargePeriod() {
        assertEquals("Бесплатно", option("{\"monthRate\":0}").getPaidRate(context));
        assertEquals("150 ₽/мес", option("{\"monthRate\":150,\"daylyMonthRate\":\"0\"}").getPaidRate(context));
        assertEquals("2 ₽/сутки", option("{\"monthRate\":2}").getPaidRate(context));
        assertEquals("150 ₽ за 3 дня", option("{\"monthRate\":150,\"period\":\"3 дня\"}").getPaidRate(context));
        assertEquals("150 ₽/мес", option("{\"monthRate\":150,\"daylyMonthRate\":\"0\",\"period\":\"3 дня\"}").getPaidRateWoPeriod(context));
    }

    @Test
    public void stateTextsAndSwitchRules() {
        Option service = option("{\"status\":\"1\",\"optionType\":\"service\",\"closeMode\":0}");
        assertTrue(service.isActivated());
        assertTrue(service.isDeactivateOnlyFromSupport());
        assertTrue(service.getStatusTextFull(context).startsWith("Услуга подключена"));
        Option off = option("{\"status\":\"0\",\"optionType\":\"option\",\"closeMode\":0}");
        assertFalse(off.isActivated());
        assertFalse(off.isDeactivateOnlyFromSupport());
        assertEquals("Опция отключена", off.getStatusTextFull(context));
        assertFalse(option("{\"status\":\"2\"}").isActivated());

        assertTrue(gson.fromJson("{\"status\":\"CURRENT\"}", TariffForward.class).isCurrentTariff());
        assertFalse(gson.fromJson("{\"status\":\"\"}", TariffForward.class).isCurrentTariff());
    }
}
