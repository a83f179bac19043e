/*
 * Keeps an amount field ending in a currency suffix taken from a string resource. After each user
 * edit, afterTextChanged removes every copy of the suffix, appends a single one, places the cursor
 * before it, and installs a digit filter for later input. mSelfChange is set around its own edits
 * so the callbacks those edits trigger return at once.
 */
package ru.vk.mobile.utils.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;

import ru.vk.mobile.R;

public class CurrencyTextWatcher implements TextWatcher {

    private String mRubReplacementString;
    private boolean mSelfChange;

    public CurrencyTextWatcher(Context context) {
        mRubReplacementString = context.getString(R.string.rub1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mSelfChange) {
            return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mSelfChange) {
            return;
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (mSelfChange) {
            return;
        }

        if (s.length() > 0) {
            String str = s.toString();
            if (str.contains(mRubReplacementString)) {
                // replaceAll reads the resource string as a regular expression, not as literal
                // text.
                str = str.replaceAll(mRubReplacementString, "");
            }
            mSelfChange = true;
            if (!TextUtils.isEmpty(str)) {
                // Filters are cleared first because DigitInputFilter would cut the suffix's last
                // character from the replacement text.
                InputFilter[] filters = new InputFilter[0];
                s.setFilters(filters);
                s.replace(0, s.length(), str + mRubReplacementString);
                filters = new InputFilter[1];
                filters[0] = new DigitInputFilter();
                s.setFilters(filters);
                // The cursor goes to str.length(), just before the suffix; typing "5" into an
                // empty field gives "5" plus the suffix with the cursor at 1.
                Selection.setSelection(s, str.length());
            } else {
                // When only the suffix was left, the field is emptied instead of keeping a bare
                // suffix.
                s.clear();
            }
            mSelfChange = false;
        }
    }

    private static class DigitInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the last character of the inserted text is checked; a non-digit is dropped from
            // the end, and null accepts the input unchanged.
            if ((end != 0) && ((!Character.isDigit(source.charAt(end - 1))))) {
                return source.subSequence(start, end - 1);
            } else {
                return null;
            }
        }
    }
}
