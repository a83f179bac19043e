/*
 * Inserts a leading '+' when the field holds exactly one character other than '+', so typing "7"
 * into an empty field gives "+7". mSelfChange makes the watcher ignore the change its own
 * insertion triggers.
 */
package ru.vk.mobile.utils.text;

import android.text.Editable;
import android.text.TextWatcher;

public class PlusAlwaysTextWatcher implements TextWatcher {

    private boolean mSelfChange;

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
        if ((s.length() == 1) && (!s.toString().equalsIgnoreCase("+"))) {
            mSelfChange = true;
            s.replace(0, 0, "+");
            mSelfChange = false;
        }
    }
}
