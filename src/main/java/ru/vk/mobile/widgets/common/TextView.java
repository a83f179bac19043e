/*
 * A text view that passes typeface and all-caps settings to a FontViewHelper built in its
 * constructor from the same attributes and default style.
 */
package ru.vk.mobile.widgets.common;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ru.vk.mobile.utils.ui.FontViewHelper;

/**
 * Текствью, поддерживающий шрифты из ассетов
 */
public class TextView extends AppCompatTextView {
    private FontViewHelper mFontHelper;

    public TextView(Context context) {
        this(context, null);
    }

    public TextView(Context context, AttributeSet attrs) {
        // A default style of zero means no theme style attribute is applied beyond the given
        // attributes.
        this(context, attrs, 0);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFontHelper = new FontViewHelper(this, attrs, defStyle);
    }

    /**
     * The null check covers calls made before the helper is assigned, such as from the superclass
     * constructor.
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
