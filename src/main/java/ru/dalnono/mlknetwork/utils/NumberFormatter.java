package ru.dalnono.mlknetwork.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Money amounts as text: at most two decimals, a point as separator, no grouping.
 */
public class NumberFormatter {

    private NumberFormatter() {
    }

    public static String toString(Number number) {
        if (number == null) {
            return "";
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setMinusSign('-');
        DecimalFormat format = new DecimalFormat("0.##", symbols);
        return format.format(number instanceof BigDecimal ? number : new BigDecimal(number.toString()));
    }

    /**
     * The typed text as a number (a comma is read as the decimal separator, spaces are ignored),
     * or null when it is not a number.
     */
    public static Number parseNumberSafe(String text) {
        if (text == null) {
            return null;
        }
        String clean = text.replace("\u00a0", "").replace(" ", "").trim().replace(',', '.');
        try {
            return clean.isEmpty() ? null : new BigDecimal(clean);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
