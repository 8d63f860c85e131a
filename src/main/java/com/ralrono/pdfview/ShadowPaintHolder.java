/*
 * Prepares density-scaled drawing resources: a white fill with a translucent black shadow below, a
 * matching paint with the shadow above, a black 16dp text paint and an 8dp radius value. bounds is
 * a reusable rectangle for callers.
 */
package com.ralrono.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ShadowPaintHolder {
    public final Paint shadowPaint;
    public final Paint flippedShadowPaint;
    public final Paint textPaint;
    public final float radius;
    public RectF tempBounds;
    public RectF bounds;

    public ShadowPaintHolder(Context context) {

        // Blur is 4dp and the vertical offset is 2dp downward. The flipped paint below uses -2dp
        // to cast the shadow upward.
        this.shadowPaint = createShadowPaint(context, -1, Paint.Style.FILL, 4f, 0f, 2f, Color.parseColor("#33000000"));

        this.flippedShadowPaint = createShadowPaint(context, -1, Paint.Style.FILL, 4f, 0f, -2f, Color.parseColor("#33000000"));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dpToPx(context, 16f));
        this.textPaint = paint;
        this.bounds = new RectF();
        new RectF();
        this.radius = dpToPx(context, 8f);
    }

    // Hàm tạo Paint có shadow riêng
    private Paint createShadowPaint(Context context, int color, Paint.Style style, float strokeWidthDp, float dx, float dy, int shadowColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(style);
        // dx is passed as raw pixels, while the blur and dy are converted from dp.
        paint.setShadowLayer(dpToPx(context, strokeWidthDp), dx, dpToPx(context, dy), shadowColor);
        return paint;
    }

    // Hàm convert dp sang px
    public static float dpToPx(Context context, float dp) {
        // Example: at density 2.0, 16dp becomes 32 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
