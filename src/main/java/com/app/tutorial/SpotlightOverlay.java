/*
 * Dims its whole area, cuts a transparent rounded square around a point, and places a tutorial box
 * below that point with its arrow centred on it horizontally. spotlightX, spotlightY and arrowX
 * are set from outside and take effect the next time onDraw runs. Taps on the overlay call
 * onNextClick when it has been set.
 */
package com.app.tutorial;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.spotlight.BoxTutorialView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SpotlightOverlay extends FrameLayout {
    /**
     * Horizontal position of the tutorial box, in the same coordinates as spotlightX.
     */
    public float arrowX;
    public Function0 onNextClick;
    public final Paint clearPaint;
    public final Paint dimPaint;
    public final int spotlightRadius;
    public float spotlightX;
    public float spotlightY;
    public final BoxTutorialView tutorialView;
    public final int tutorialPadding;

    public SpotlightOverlay(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        BoxTutorialView boxTutorialView = new BoxTutorialView(activity, null, 0);
        boxTutorialView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.tutorialView = boxTutorialView;
        // Only a third of this size is used as the half-width of the cut-out square.
        this.spotlightRadius = activity.getResources().getDimensionPixelSize(R.dimen.dp_64);
        this.tutorialPadding = activity.getResources().getDimensionPixelSize(R.dimen.dp_36);
        Paint dimLayerPaint = new Paint();
        // Black at alpha 0xB3, about 70% opaque.
        dimLayerPaint.setColor(Color.parseColor("#B3000000"));
        this.dimPaint = dimLayerPaint;
        Paint eraserPaint = new Paint();
        // CLEAR turns the pixels it covers fully transparent instead of painting over them.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setAntiAlias(true);
        this.clearPaint = eraserPaint;
        // A hardware layer, so the CLEAR paint erases only this view's own pixels, leaving the
        // square transparent.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // ViewGroups skip onDraw by default, so without this neither the dimming nor the cut-out
        // would be drawn.
        setWillNotDraw(false);
        addView(boxTutorialView);
        // The box takes 296/360 of the display width and wraps its height; a 1080 px display gives
        // 1080 × 296 / 360 = 888 px. These parameters replace the earlier WRAP_CONTENT ones.
        float displayWidth = ((float) getContext().getResources().getDisplayMetrics().widthPixels) * 296.0f;
        boxTutorialView.setLayoutParams(new FrameLayout.LayoutParams((int) (displayWidth / 360), -2));
        boxTutorialView.requestLayout();
        // The overlay has no parent yet, so getRootView returns the overlay itself and the tap
        // handler is set on the overlay.
        View rootView = getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
        ViewUtilsKt.setClickAction(rootView, true, it -> {
            if (this.onNextClick != null) {
                this.onNextClick.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The whole view is dimmed first so that the CLEAR square drawn next can cut a hole
        // through it.
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.dimPaint);
        float centerX = this.spotlightX;
        // With a radius of 192 px, halfSize is 64, which gives a 128 px square with 20 px rounded
        // corners centred on the spotlight.
        float halfSize = ((float) this.spotlightRadius) / 3.0f;
        float cornerRadius = 20;
        canvas.drawRoundRect(centerX - halfSize, this.spotlightY - halfSize, centerX + halfSize, this.spotlightY + halfSize, cornerRadius, cornerRadius, this.clearPaint);
        // The box's top edge sits tutorialPadding below the spotlight's centre.
        float boxY = this.spotlightY + this.tutorialPadding;
        BoxTutorialView boxTutorialView = this.tutorialView;
        boxTutorialView.setY(boxY);
        boxTutorialView.setX(this.arrowX);
        AppCompatImageView arrowView = (AppCompatImageView) boxTutorialView.binding.checkButton;
        // The arrow's x is relative to the box, so subtracting arrowX and half the arrow's width
        // centres it on spotlightX; with spotlightX 540, arrowX 100 and width 40, that gives 420.
        arrowView.setX((this.spotlightX - this.arrowX) - (((float) arrowView.getWidth()) / 2.0f));
        boxTutorialView.requestLayout();
    }
}
