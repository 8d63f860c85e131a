/*
 * Draws a circular magnifier lens that shows a zoomed part of a bitmap snapshot. setBitmapSnapshot
 * stores the bitmap, wraps it in an edge-clamping BitmapShader and requests a redraw. onDraw first
 * paints a filled disk across the view, then paints a slightly smaller disk textured by the shader
 * through a scale-then-translate matrix. The zoom factors, size, gap, both paints and the matrix
 * are public fields that onDraw reads directly, so all of them must be set before the first
 * snapshot arrives.
 */
package com.ellevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import timber.log.Timber;
import com.dortalor.android.control.PageView;

public final class MagnifierView extends View {
    public Bitmap snapshot;
    public BitmapShader shader;
    public PageView control;
    public int magnifierSize;
    public float zoomX;
    public float zoomY;
    public int gap;
    public Paint fillPaint;
    public Paint borderPaint;
    public Matrix lensMatrix;
    public boolean enabled;

    public MagnifierView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The snapshot and shader are assigned together in setBitmapSnapshot, so until a snapshot
        // exists the view draws nothing.
        if (this.snapshot != null) {
            Paint paint = this.fillPaint;
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#f5f5f5"));
            int lensSize = this.magnifierSize;
            float diameter = lensSize;
            float half = diameter / 2.0f;
            // The background disk has diameter magnifierSize and is centred in the view's square
            // of that side.
            canvas.drawCircle(half, half, half, paint);
            Matrix matrix = this.lensMatrix;
            float scaleX = this.zoomX;
            float scaleY = this.zoomY;
            // setScale followed by postTranslate applies the translation after scaling, so the
            // offsets below are in scaled pixels.
            matrix.setScale(scaleX, scaleY);
            // Shift the scaled snapshot so the area at the view's position shows inside the lens,
            // with the lens drawn gap pixels above it.
            float x = -((scaleX - 1.0f) * diameter / 2.0f + getX() * scaleX);
            float scaledOffsetY = (scaleY - 1.0f) * diameter / 2.0f + getY() * scaleY;
            int lensGap = this.gap;
            // Example: zoom 2, size 100 (half 50), gap 10, getY 200 gives scaledOffsetY = 1*100/2
            // + 200*2 = 450 and y = -((10+50)*2 + 450) = -570.
            float y = -((lensGap + half) * scaleY + scaledOffsetY);
            Timber.tag("MagnifierView");
            Timber.d("--------------------");
            Timber.tag("MagnifierView");
            Timber.d("x: %s, y: %s, magnifierSize: %s, gap: %s", getX(), getY(), lensSize, lensGap);
            Timber.tag("MagnifierView");
            Timber.d("scaleX: %s, scaleY: %s", scaleX, scaleY);
            Timber.tag("MagnifierView");
            Timber.d("floatX: %s, floatY: %s", x, y);
            matrix.postTranslate(x, y);
            this.shader.setLocalMatrix(matrix);
            Paint lensPaint = this.borderPaint;
            lensPaint.setAntiAlias(true);
            lensPaint.setShader(this.shader);
            // The radius is 3 pixels smaller than the background disk, so a 3-pixel ring of the
            // fill colour stays visible around the zoomed image.
            canvas.drawCircle(half, half, half - 3.0f, lensPaint);
        }
    }

    public void setBitmapSnapshot(Bitmap bitmap) {
        this.snapshot = bitmap;
        // CLAMP repeats the edge pixels wherever the translated lens reaches past the bitmap's
        // bounds.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        invalidate();
    }
}
