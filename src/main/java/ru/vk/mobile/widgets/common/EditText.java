/*
 * An edit field that passes typeface and all-caps settings to a FontViewHelper built in its
 * constructor from the same attributes and default style.
 */
package ru.vk.mobile.widgets.common;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import ru.vk.mobile.utils.ui.FontViewHelper;

/**
 * Поле ввода с поддержкой шрифтов из ассетов
 */
public class EditText extends AppCompatEditText {

    private FontViewHelper mFontHelper;

    public EditText(Context context) {
        this(context, null);
    }

    public EditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style attribute as the default style, so the helper sees
        // it too.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFontHelper = new FontViewHelper(this, attrs, defStyle);
    }

    /**
     * The null check covers calls that arrive before the constructor assigns the helper, such as
     * any made while the superclass constructor runs.
     */
    public void setTypeface(String typeface) {
        if (mFontHelper != null) {
            mFontHelper.setTypeface(typeface);
        }
    }

    public void setTextAllCaps(boolean allCaps) {
        if (mFontHelper != null) {
            mFontHelper.setTextAllCaps(allCaps);
        }
    }
}
