/*
 * Html.TagHandler that renders ul and li tags as blank-line-separated blocks with normal alignment
 * and a BulletSpan per item. An opening tag appends newlines and places a zero-length marker
 * object at the end of the text. The matching closing tag takes the last marker of that kind, pads
 * newlines again, and replaces the marker with a real span covering everything appended since.
 * Markers therefore pair by kind in the order getSpans returns them.
 */
package ru.vk.mobile.utils.text;

import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;

import org.xml.sax.XMLReader;

public class CompatHtmlListTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            // Both branches cast output, so any Editable that is not a SpannableStringBuilder
            // throws ClassCastException.
            handleStartTag(tag, (SpannableStringBuilder) output);
        } else {
            handleEndTag(tag, (SpannableStringBuilder) output);
        }
    }

    private void handleStartTag(String tag, SpannableStringBuilder output) {
        // Tag names match case-insensitively; tags other than ul and li are left to the default
        // Html handling.
        if (tag.equalsIgnoreCase("ul")) {
            startBlockElement(output, getMargin());
        } else if (tag.equalsIgnoreCase("li")) {
            startLi(output);
        }
    }

    private void handleEndTag(String tag, SpannableStringBuilder output) {
        if (tag.equalsIgnoreCase("ul")) {
            endBlockElement(output);
        } else if (tag.equalsIgnoreCase("li")) {
            endLi(output);
        }
    }

    private void startLi(Editable output) {
        // Each li is its own block (newlines and alignment) plus a Bullet marker; endLi closes the
        // block before turning the Bullet marker into a BulletSpan.
        startBlockElement(output, getMargin());
        start(output, new Bullet());
    }

    private static void endLi(Editable output) {
        endBlockElement(output);
        end(output, Bullet.class, new BulletSpan());
    }

    /**
     * Appends only the newlines still missing at the end; for text "a\n" and minNewline 2, one
     * newline is added. Empty output gets none, so a list at the very start has no leading blank
     * lines.
     */
    private static void appendNewlines(Editable output, int minNewline) {
        final int len = output.length();

        if (len == 0) {
            return;
        }

        int existingNewlines = 0;
        for (int i = len - 1; i >= 0 && output.charAt(i) == '\n'; i--) {
            existingNewlines++;
        }

        for (int j = existingNewlines; j < minNewline; j++) {
            output.append("\n");
        }
    }

    private static void startBlockElement(Editable output, int margin) {
        // A margin of 0 or less skips both the newlines and the Newline marker; only the Alignment
        // marker is placed.
        if (margin > 0) {
            appendNewlines(output, margin);
            start(output, new Newline(margin));
        }
        start(output, new Alignment(Layout.Alignment.ALIGN_NORMAL));
    }

    private static void endBlockElement(Editable output) {
        // The Newline marker carries the count to pad to when the block closes; it is removed, not
        // converted to a span.
        Newline n = getLast(output, Newline.class);

        if (n != null) {
            appendNewlines(output, n.mNumNewlines);
            output.removeSpan(n);
        }

        Alignment a = getLast(output, Alignment.class);
        if (a != null) {
            setSpanFromMark(output, a, new AlignmentSpan.Standard(a.mAlignment));
        }
    }

    private static void start(Editable output, Object mark) {
        int len = output.length();
        // A zero-length SPAN_MARK_MARK span keeps its offset as text is appended after it, so it
        // records where the element began.
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private static void end(Editable output, Class kind, Object repl) {
        final Object obj = getLast(output, kind);

        if (obj != null) {
            setSpanFromMark(output, obj, repl);
        }
    }

    private static void setSpanFromMark(Spannable text, Object mark, Object... spans) {
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);

        final int len = text.length();
        // If nothing was appended since the marker, the marker is just removed and no span is set.
        if (where != len) {
            for (final Object span : spans) {
                text.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static <T> T getLast(Spanned text, Class<T> kind) {

        // Returns the last element getSpans reports, or null when no marker of that kind is
        // present.
        T[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        }

        return objs[objs.length - 1];
    }

    /**
     * Number of newlines each ul and li block pads to on both sides.
     */
    private int getMargin() {
        return 2;
    }

    private static class Bullet {}

    private static class Newline {

        private int mNumNewlines;

        Newline(int numNewlines) {
            this.mNumNewlines = numNewlines;
        }
    }

    private static class Alignment {

        private Layout.Alignment mAlignment;

        Alignment(Layout.Alignment alignment) {
            this.mAlignment = alignment;
        }
    }
}
