/*
 * Draws a filled circular bullet in a paragraph's leading margin, with a configurable gap, radius
 * and optional colour, and can be written to and rebuilt from a Parcel. getLeadingMargin reserves
 * space for the bullet's diameter plus the gap. drawLeadingMargin paints only on the line where
 * the span starts; it changes the paint's style and colour for the bullet and restores both
 * afterwards. On hardware-accelerated canvases the circle is drawn through one static Path that
 * every instance refills before drawing.
 */
package ru.vk.mobile.utils.text;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

@SuppressLint("ParcelCreator")
public class BigBulletSpan implements ParcelableSpan, LeadingMarginSpan {

    /**
     * Space in pixels between the bullet's edge and the text; it is added to the bullet diameter
     * in getLeadingMargin.
     */
    private final int mGapWidth;
    /**
     * When false, the bullet uses whatever colour the paint already has, and mColor is ignored.
     */
    private final boolean mWantColor;
    private final int mColor;
    private final int mRadius;

    /**
     * Default radius used by the constructors that take no radius.
     */
    private static final int BULLET_RADIUS = 3;
    public static final int STANDARD_GAP_WIDTH = 2;

    /**
     * Bullet用のバッファを共有するためのPath
     */
    private static Path sBulletPath = null;

    public BigBulletSpan() {
        mGapWidth = STANDARD_GAP_WIDTH;
        mWantColor = false;
        mColor = 0;
        mRadius = BULLET_RADIUS;
    }

    public BigBulletSpan(int gapWidth) {
        mGapWidth = gapWidth;
        mWantColor = false;
        mColor = 0;
        mRadius = BULLET_RADIUS;
    }

    public BigBulletSpan(int gapWidth, int color) {
        mGapWidth = gapWidth;
        mWantColor = true;
        mColor = color;
        mRadius = BULLET_RADIUS;
    }

    public BigBulletSpan(int gapWidth, int color, int radius) {
        mGapWidth = gapWidth;
        mWantColor = true;
        mColor = color;
        mRadius = radius;
    }

    /**
     * Reads fields in the order writeToParcelInternal writes them (gap, colour flag as 0 or 1,
     * colour, radius); changing one order requires changing the other.
     */
    public BigBulletSpan(Parcel src) {
        mGapWidth = src.readInt();
        mWantColor = src.readInt() != 0;
        mColor = src.readInt();
        mRadius = src.readInt();
    }

    @Override
    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    public int getSpanTypeIdInternal() {
        return 111;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
        dest.writeInt(mGapWidth);
        dest.writeInt(mWantColor ? 1 : 0);
        dest.writeInt(mColor);
        dest.writeInt(mRadius);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Width reserved on every line of the paragraph; with the defaults, 2 * 3 + 2 = 8.
        return 2 * mRadius + mGapWidth;
    }

    @Override
    public void drawLeadingMargin(
            Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start,
            int end, boolean first, Layout l
    ) {
        Spanned sText = (Spanned) text;
        // Only the first line of the span gets a bullet; wrapped lines still get the margin but no
        // circle.
        if (sText.getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            // Holds the paint's colour so it can be restored; it is read back only when mWantColor
            // is set.
            int oldcolor = 0;

            if (mWantColor) {
                oldcolor = p.getColor();
                p.setColor(mColor);
            }

            p.setStyle(Paint.Style.FILL);

            if (c.isHardwareAccelerated()) {
                // Created lazily once and shared by all instances, and refilled with this span's
                // radius before each draw. It is centred on the origin, so
                // the canvas is translated to the bullet centre before drawing.
                if (sBulletPath == null) {
                    sBulletPath = new Path();
                }
                sBulletPath.reset();
                sBulletPath.addCircle(0.0f, 0.0f, mRadius, Path.Direction.CW);

                c.save();
                // dir is +1 or -1 depending on paragraph direction, so the centre sits one radius
                // inside the margin edge; for x = 0, dir = 1, top = 10, bottom = 30 and radius 3
                // the centre is (3, 20).
                c.translate(x + dir * mRadius, (top + bottom) / 2.0f);
                c.drawPath(sBulletPath, p);
                c.restore();
            } else {
                c.drawCircle(x + dir * mRadius, (top + bottom) / 2.0f, mRadius, p);
            }

            if (mWantColor) {
                p.setColor(oldcolor);
            }

            // The paint is shared with text drawing, so its style (and colour above) must be put
            // back before the layout continues.
            p.setStyle(style);
        }
    }
}
