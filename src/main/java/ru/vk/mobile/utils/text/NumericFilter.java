/*
 * Keeps only the digits of a string, using one static StringBuilder that is emptied at the start
 * of every call.
 */
package ru.vk.mobile.utils.text;

public class NumericFilter {

    private static final StringBuilder BUILDER = new StringBuilder();

    public static String filter(String s) {
        final char[] chars = s.toCharArray();

        BUILDER.delete(0, BUILDER.length());
        for (final char c : chars) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0–9.
            if (Character.isDigit(c)) {
                BUILDER.append(c);
            }
        }

        return BUILDER.toString();
    }
}
