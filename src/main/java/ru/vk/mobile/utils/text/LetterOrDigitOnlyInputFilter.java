/*
 * Input filter that checks only the last character of each inserted text and drops it when it is
 * not a letter or digit; returning null accepts the input unchanged.
 */
package ru.vk.mobile.utils.text;

import android.text.InputFilter;
import android.text.Spanned;

public class LetterOrDigitOnlyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if ((end != 0) && ((!Character.isLetterOrDigit(source.charAt(end - 1))))) {
            return source.subSequence(start, end - 1);
        } else {
            return null;
        }
    }
}
