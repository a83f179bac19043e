/*
 * Normalises and checks phone numbers. clearPhoneNumber strips brackets, dashes, plus signs and
 * spaces and trims leading prefix digits. isValidPhone accepts the result only if it is exactly
 * ten digits. getFirstInvalidChar reports the first character outside digits and those separators.
 */
package ru.vk.mobile.utils.text;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneManager {

    /**
     * Brackets, hyphen-minus, several other dash and minus characters, plus and space;
     * INVALID_CHAR_PATTERN is its complement with digits added.
     */
    private static final Pattern TRIM_PATTERN = Pattern.compile("[()\\u002D\\u2010\\u2013\\u2212+ ]");
    private static final Pattern INVALID_CHAR_PATTERN = Pattern.compile("[^0-9()\\u002D\\u2010\\u2013\\u2212+ ]");
    /**
     * Must stay in ascending order, because Arrays.binarySearch needs a sorted array.
     */
    private static final char[] FIRST_NUMBER_RANGE = {'0', '7', '8'};
    private static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9]{10}$");

    /**
     * A leading "00" is removed once. Otherwise leading 0, 7 or 8 digits are removed while more
     * than 10 digits remain. For example,
     * "+7 (999) 123-45-67" becomes "79991234567", then "9991234567".
     */
    public static String clearPhoneNumber(String phoneWithSymbols) {
        String symbolsFiltredPhone = null;

        if (!TextUtils.isEmpty(phoneWithSymbols)) {
            // Characters outside this set, such as letters, are kept, so they later make
            // isValidPhone fail.
            symbolsFiltredPhone = TRIM_PATTERN.matcher(phoneWithSymbols).replaceAll("");
            if (symbolsFiltredPhone.startsWith("00")) {
                return symbolsFiltredPhone.substring(2);
            } else {
                return cutFirstInvalidNumber(symbolsFiltredPhone);
            }
        }

        // Reached only for null or empty input, which returns null.
        return symbolsFiltredPhone;
    }

    /**
     * Recurses until the first digit is not 0, 7 or 8, or no more than 10 digits remain. Empty
     * input ends as null.
     */
    private static String cutFirstInvalidNumber(String symbolsFiltredPhone) {
        if (TextUtils.isEmpty(symbolsFiltredPhone)) {
            return null;
        } else if ((symbolsFiltredPhone.length() <= 10) || (Arrays.binarySearch(FIRST_NUMBER_RANGE, symbolsFiltredPhone.charAt(0)) < 0)) {
            return symbolsFiltredPhone;
        }

        if ((symbolsFiltredPhone.length() >= 1) && (Arrays.binarySearch(FIRST_NUMBER_RANGE, symbolsFiltredPhone.charAt(0)) >= 0)) {
            symbolsFiltredPhone = symbolsFiltredPhone.substring(1);
        }

        return cutFirstInvalidNumber(symbolsFiltredPhone);
    }

    /**
     * Returns char 0 when every character is a digit or an allowed separator.
     */
    public static char getFirstInvalidChar(CharSequence s) {
        final Matcher m = INVALID_CHAR_PATTERN.matcher(s);
        if (m.find()) {
            return s.charAt(m.start());
        } else {
            return 0;
        }
    }

    public static boolean isValidPhone(String phone) {
        final String strippedPhoneNumber = clearPhoneNumber(phone);
        // clearPhoneNumber returns null for empty input, which counts as invalid.
        if (strippedPhoneNumber != null) {
            return PHONE_PATTERN.matcher(strippedPhoneNumber).matches();
        } else {
            return false;
        }
    }
}
