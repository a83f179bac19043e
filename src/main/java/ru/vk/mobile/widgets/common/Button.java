/*
 * A button that passes typeface and all-caps settings to a FontViewHelper built in the constructor
 * from the same attributes and default style.
 */
package ru.vk.mobile.widgets.common;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import ru.vk.mobile.utils.ui.FontViewHelper;

/**
 * Кнопка, поддерживающая шрифты из ассетов
 */
public class Button extends AppCompatButton {

    private final FontViewHelper mFontHelper;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        // Passes the AppCompat button style attribute as the default style, so it also reaches the
        // helper.
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFontHelper = new FontViewHelper(this, attrs, defStyle);
    }

    /**
     * The helper is set in the three-argument constructor, which the other two delegate to.
     */
    public void setTypeface(String typeface) {
        mFontHelper.setTypeface(typeface);
    }

    public void setTextAllCaps(boolean allCaps) {
        mFontHelper.setTextAllCaps(allCaps);
    }
}
