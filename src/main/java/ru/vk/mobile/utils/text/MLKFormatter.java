/*
 * String helpers: converting a card expiry from "MM.yyyy" to "MM/yy", capitalising a first letter,
 * and mapping two Russian unit words to short labels.
 */
package ru.vk.mobile.utils.text;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

public class MLKFormatter {

    /**
     * Input that is empty or fails to parse is returned unchanged. Month 3 becomes "03", and
     * substring(2) keeps the last two digits of a four-digit year.
     */
    public static String formatCardExpireDate(String strExpDate) {
        String strExpDateResult = strExpDate;

        if (!TextUtils.isEmpty(strExpDate)) {
            final Date expDateDate = DateFormatter.parseLocaleDateMonthAndYear(strExpDate);
            if (expDateDate != null) {
                final Calendar c = Calendar.getInstance();
                c.setTime(expDateDate);

                final String year = Integer.toString(c.get(Calendar.YEAR));
                String month = Integer.toString(c.get(Calendar.MONTH) + 1);

                if (month.length() == 1) {
                    month = String.format("0%s", month);
                }

                strExpDateResult = String.format("%s/%s", month, year.substring(2, year.length()));
            }
        }

        return strExpDateResult;
    }

    public static String firstCharToUpperCase(String text) {
        if (!TextUtils.isEmpty(text)) {
            return String.format("%s%s", text.substring(0, 1).toUpperCase(), text.substring(1));
        } else {
            // Null or empty input yields null, not the input.
            return null;
        }
    }

    public static String normalizeMeasureUnit(String unit) {
        String result = null;

        if (TextUtils.isEmpty(unit)) {
            result = "";
        } else {
            final String upperUnit = unit.trim().toUpperCase();

            // The length limits accept the stem plus at most one more letter, for example "ШТУКИ"
            // or "МИНУТЫ"; anything else is returned trimmed with its original case.
            if (upperUnit.startsWith("ШТУК") && (upperUnit.length() <= 5)) {
                result = "SMS";
            } else if (upperUnit.startsWith("МИНУТ") && (upperUnit.length() <= 6)) {
                result = "мин";
            } else {
                result = unit.trim();
            }
        }

        return result;
    }
}
