/*
 * Base watcher with empty afterTextChanged and beforeTextChanged, so subclasses must implement
 * only onTextChanged.
 */
package ru.vk.mobile.utils.text;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
