/*
 * A LinkMovementMethod that catches a finger lift over a URLSpan and sends the link's URL to a
 * LinkCallback instead of doing the default handling. The touch point is mapped to a text offset,
 * and the first URLSpan at that offset is taken. Its URL is given an "http" scheme if it lacks
 * one, and it is passed on only if it then matches Patterns.WEB_URL. Other actions, empty URLs and
 * URLs that don't match go to the superclass.
 */
package ru.vk.mobile.utils.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.widget.TextView;

public class TabsLinkMovementMethod extends LinkMovementMethod {

    private LinkCallback mCallback;

    /**
     * The callback may be null; links are then still consumed without any action.
     */
    public TabsLinkMovementMethod(LinkCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are view-relative, so padding is subtracted and scroll is added to
            // get layout coordinates.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length query returns the spans that cover the offset; only the first one is
            // used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                String url = link[0].getURL();
                if (!TextUtils.isEmpty(url)) {
                    if (!(url.startsWith("http") || url.startsWith("//"))) {
                        url = String.format("%s%s", "http://", url);
                    } else if (url.startsWith("//")) {
                        url = String.format("http:%s", url);
                    }
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        if (mCallback != null) {
                            mCallback.onLinkClick(url);
                        }
                        // The event counts as handled even when no callback is set.
                        return true;
                    } else {
                        return super.onTouchEvent(widget, buffer, event);
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface LinkCallback {
        void onLinkClick(String link);
    }
}
