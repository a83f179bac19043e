/*
 * Attaches to a TextView and reads an all-caps flag and a typeface name from the
 * R.styleable.TextView attributes. Typefaces load from the assets "fonts" folder through a static
 * LRU cache of eight entries, shared by all helpers and spans. A TransformationMethod installed in
 * the constructor uppercases the displayed text while the flag is on, and setTextAllCaps re-sets
 * the text so that transformation runs again. TypefaceSpan applies a cached typeface to a range of
 * text instead of the whole view.
 */
package ru.vk.mobile.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ru.vk.mobile.R;

import android.util.LruCache;

public class FontViewHelper {

    public static final boolean USE_CUSTOM_TYPE_FACE = true;

    private static final String FONTS_FOLDER = "fonts";

    /**
     * Keyed by file name; once eight entries are held, the least recently used one is evicted.
     */
    private static LruCache<String, Typeface> sFontsCache = new LruCache<>(8);

    private final TextView mTextView;
    private boolean mTextAllCaps = false;

    public FontViewHelper(TextView view, AttributeSet attrs, int defStyle) {
        mTextView = view;
        if (attrs != null) {
            final Context context = mTextView.getContext();
            final TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.TextView, defStyle, 0);
            // Indexes 0 and 1 are positions in the R.styleable.TextView array; an absent flag
            // keeps the current value, false.
            mTextAllCaps = array.getBoolean(0, mTextAllCaps);
            setTypeface(array.getString(1));
            // The TypedArray must be recycled after reading and must not be used afterwards.
            array.recycle();
        }
        // Installed even when attrs is null, replacing any transformation method the view already
        // had. Uppercasing goes through toString, so spans in the source are lost whenever caps
        // are on.
        mTextView.setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence source, View view) {
                return mTextAllCaps && !TextUtils.isEmpty(source) ? source.toString().toUpperCase() : source;
            }

            @Override
            public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

            }
        });
    }

    public void setTypeface(String typefaceName) {
        // Empty names are ignored, and in the layout editor the asset load is skipped and the
        // default typeface kept.
        if (!TextUtils.isEmpty(typefaceName) && !mTextView.isInEditMode()) {
            Typeface typeface = getTypeface(mTextView.getContext(), typefaceName);
            if (typeface != null) {
                mTextView.setTypeface(typeface);
            }
        }
    }

    public static Typeface getTypeface(Context context, String typefaceName) {
        Typeface res = sFontsCache.get(typefaceName);

        if (res == null) {
            // A name such as "Roboto-Medium.ttf" resolves to the asset path
            // "fonts/Roboto-Medium.ttf".
            res = Typeface.createFromAsset(context.getResources().getAssets(), FONTS_FOLDER + "/" + typefaceName);
            if (res == null) {
                Log.e("FontViewHelper", "Cant init typeface: " + typefaceName);
                res = null;
            } else {
                // Only non-null results are cached, so a failed load is tried again on the next
                // request.
                sFontsCache.put(typefaceName, res);
            }
        }
        return res;
    }

    /**
     * The typeface is resolved once, when the span is built. If it came back null, the paint keeps
     * its own typeface but still gets the subpixel flag.
     */
    public static class TypefaceSpan extends MetricAffectingSpan {

        private Typeface mTypeface;

        public TypefaceSpan(Context context, String typefaceName) {
            mTypeface = FontViewHelper.getTypeface(context, typefaceName);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            if (mTypeface != null) {
                p.setTypeface(mTypeface);
            }
            // OR adds the subpixel flag without clearing the flags already set on the paint.
            p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            if (mTypeface != null) {
                tp.setTypeface(mTypeface);
            }
            tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

    }

    public void setTextAllCaps(boolean allCaps) {
        mTextAllCaps = allCaps;
        // Setting the same text again makes the TextView rerun the transformation with the new
        // flag.
        mTextView.setText(mTextView.getText());
    }
}
