package ru.vk.mobile.rules;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Calendar;

import ru.dalnono.mlknetwork.api.family.entity.FamilyRemainder;
import ru.dalnono.mlknetwork.api.locknumber.entity.LockNumberStatus;
import ru.dalnono.mlknetwork.api.unipay.entity.limits.CardInnerLimits;
import ru.vk.mobile.utils.text.MLKFormatter;

import static org.junit.Assert.assertEquals;

/** How the service entities read dates, card limits and measure units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void datesAreReadFromTheirFormats() {
        LockNumberStatus lock = gson.fromJson("{\"lockOrderEndDate\":\"2027-01-15T00:00:00Z\"}", LockNumberStatus.class);
        Calendar end = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        end.setTime(lock.getLockOrderEndDate());
        assertEquals(2027, end.get(Calendar.YEAR));
        assertEquals(15, end.get(Calendar.DAY_OF_MONTH));

        FamilyRemainder remainder = gson.fromJson("{\"endDate\":\"31.12.2030 23:59:59\"}", FamilyRemainder.class);
        assertEquals("до 31 декабря 2030", remainder.getExpireDate(RuntimeEnvironment.getApplication()));
        assertEquals("", gson.fromJson("{}", FamilyRemainder.class).getExpireDate(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void cardLimitsTakeEachPeriodsName() {
        CardInnerLimits limits = gson.fromJson("{\"singleLimits\":{\"singleLimit\":100,\"maxSingleLimit\":500},"
                + "\"weekLimits\":{\"weekLimit\":3000,\"maxWeekLimit\":9000}}", CardInnerLimits.class);
        assertEquals(0, new BigDecimal("100").compareTo(limits.getSingleLimits().getLimit()));
        assertEquals(0, new BigDecimal("3000").compareTo(limits.getWeekLimits().getLimit()));
        assertEquals(0, new BigDecimal("9000").compareTo(limits.getWeekLimits().getMaxLimit()));
    }

    @Test
    public void measureUnitsAreShortened() {
        assertEquals("SMS", MLKFormatter.normalizeMeasureUnit(" штук "));
        assertEquals("мин", MLKFormatter.normalizeMeasureUnit("Минуты"));
        assertEquals("ГБ", MLKFormatter.normalizeMeasureUnit("ГБ"));
        assertEquals("", MLKFormatter.normalizeMeasureUnit(null));
    }
}
