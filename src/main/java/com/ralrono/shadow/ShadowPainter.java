/*
 * Holds the path, the paints and three alpha variants of one shadow color; setShadowColor
 * recomputes the variants and updates colorPaint, and the constructor starts from opaque black.
 */
package com.ralrono.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import com.tallator.graphics.ColorHelper;

public final class ShadowPainter {
    private static final int LIGHT_ALPHA = 20,
            MILD_ALPHA = 68; // 27%
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint(),
            colorPaint = new Paint(),
            blurPaint,
            copyPaint;
    /**
     * setShadowColor sets all three together from one color through ColorHelper.withAlpha, using
     * alpha 68, 20 and 0 respectively.
     */
    public int alpha, red, green;
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowStops3 = {0, 0.5f, 1};
    public static final int[] shadowColors4 = new int[4];
    public static final float[] shadowStops4 = {0, 0, 0.5f, 1};

    public ShadowPainter() {
        setShadowColor(0xFF000000); // opaque black

        clearPaint.setColor(0);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // copyPaint is built from blurPaint after its flag and fill style are set, so it starts
        // with both.
        copyPaint = new Paint(blurPaint);
    }

    public final void setShadowColor(int shadowColor) {
        alpha = ColorHelper.withAlpha(shadowColor, MILD_ALPHA);
        red = ColorHelper.withAlpha(shadowColor, LIGHT_ALPHA);
        green = ColorHelper.withAlpha(shadowColor, 0);
        colorPaint.setColor(alpha);
    }
}
