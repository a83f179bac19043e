/*
 * Static helpers that return styled text with extra spans added. USSD-style codes and phone
 * numbers get a PhoneDialSpan over each match, and each BulletSpan is swapped for a BigBulletSpan
 * sized in dp and coloured from a resource. A plain string with a [m]...[/m] pair gets a
 * medium-typeface span over the marked range. Every Spanned input goes through toSpannable, so a
 * source that is already Spannable is changed in place and returned, while any other source is
 * copied first. The public methods are synchronized on the class, so only one runs at a time.
 */
package ru.vk.mobile.utils.text;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.vk.mobile.R;

import unnamed.PinFlags;
import unnamed.TypefaceCache;

public class SpanUtils {

    /**
     * Matches an asterisk, then one or more digits or asterisks, then '#'; for example "*100#" or
     * "*102*1#".
     */
    private static final Pattern PATTERN_PHONE_COMMAND = Pattern.compile("\\*[\\d*]+#");

    public static synchronized Spannable showUSSDLink(Spanned source) {
        final Spannable spannable = toSpannable(source);
        // Ищем ссылки
        final Matcher m = PATTERN_PHONE_COMMAND.matcher(source);
        while (m.find()) {
            final int start = m.start();
            final int end = m.end();
            final String phone = spannable.subSequence(start, end).toString();
            // EXCLUSIVE_EXCLUSIVE keeps text later typed at either edge out of the span.
            spannable.setSpan(new PhoneDialSpan(phone), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // Распознаём только совпадения длиной от 6 символов
    public static synchronized Spannable showPhoneLink(Spanned source) {
        final Spannable spannable = toSpannable(source);
        // Ищем ссылки
        final Matcher m = Patterns.PHONE.matcher(source);
        while (m.find()) {
            final int start = m.start();
            final int end = m.end();
            // The match length is end - start, so a five-character match such as "12-34" gives 5
            // and gets no span.
            if (end - start > 5) {
                final String phone = spannable.subSequence(start, end).toString();
                spannable.setSpan(new PhoneDialSpan(phone), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static synchronized Spannable makeBulletSpanPretty(Context context, Spanned source) {
        return makeBulletSpanPretty(context, source, R.color.black);
    }

    public static synchronized Spannable makeBulletSpanPretty(Context context, Spanned source, int colorRes) {
        final Spannable spannable = toSpannable(source);
        // getSpans returns an array snapshot, so removing spans inside the loop does not disturb
        // the iteration.
        final BulletSpan[] spans = spannable.getSpans(0, spannable.length(), BulletSpan.class);
        if (spans.length > 0) {
            // Sizes and colour are looked up only when at least one bullet exists.
            final int gapWidth = (int) PinFlags.dpToPx(context, 4.0F);
            final int symbolWidth = (int) PinFlags.dpToPx(context, 12.0F);
            final int bulletColor = ContextCompat.getColor(context, colorRes);
            for (BulletSpan span : spans) {
                // The range must be read before removeSpan, because a detached span no longer has
                // a start or end in the text.
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                // The replacement covers the same range, but its flags are always
                // EXCLUSIVE_EXCLUSIVE, whatever the original span used.
                spannable.setSpan(new BigBulletSpan(symbolWidth, bulletColor, gapWidth), start,
                        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static synchronized Spannable applyMediumTypeface(Context context, String text) {
        // Only the first pair of tags is styled, but every tag is stripped. Example:
        // "ab[m]cd[/m]e" gives start 2; after "[m]" is removed, "[/m]" is found at 4, and the span
        // covers "cd" in "abcde". The indexes match because no tags come before the first ones
        // found.
        int start = text.indexOf("[m]");
        text = text.replace("[m]", "");
        int end = text.indexOf("[/m]");
        text = text.replace("[/m]", "");
        final Spannable spannable = new SpannableString(text);
        // If either tag is missing, no span is set, but any tags present are still removed.
        if (start != -1 && end != -1) {
            spannable.setSpan(new CustomTypefaceSpan(TypefaceCache.loadTypeface(context, "fonts/Roboto-Medium.ttf")), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static Spannable toSpannable(Spanned source) {
        return source instanceof Spannable ? (Spannable) source : new SpannableString(source);
    }

}
