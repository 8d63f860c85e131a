/*
 * Draws the spanned text in black over a rounded rectangle in a chosen colour, padded by 14 pixels
 * on each side. getSize reports the padded width so layout leaves room for the drawing.
 */
package com.app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Used as the horizontal inset on both sides and as the corner radius on both axes.
     */
    public final float padding = 14.0F;
    public final int backgroundColor;
    public final int textColor;

    public RoundedBackgroundSpan(int backgroundColor) {
        this.textColor = Color.BLACK;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");

        // The right edge of the text alone, counted from x.
        float width = paint.measureText(charSequence, start, end) + x;
        // Example: x=10 and a text width of 50 give a rectangle from 10 to 88, spanning the line
        // from top to bottom. Its width of 78 matches what getSize returns.
        RectF rect = new RectF(x, top, width + 2 * padding, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, padding, padding, paint);

        // The shared paint is left set to the text colour after drawing.
        paint.setColor(textColor);
        // The text starts one padding right of the rectangle's left edge, on the line's baseline
        // y.
        canvas.drawText(charSequence, start, end, x + padding, y, paint);

    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt metricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        float textWidth = paint.measureText(charSequence, start, end);
        // Fractional widths are truncated: 100.6 plus 28 gives 128.
        return (int) (textWidth + 2 * padding);
    }

}
