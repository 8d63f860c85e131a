/*
 * Draws a tooltip bubble with one line of centered text and a triangular arrow on its bottom edge.
 * computeEdgeOffset compares anchorRect with the current bounds. draw shifts the whole bubble by
 * that offset. When edgeTreatmentEnabled is set, onBoundsChange rebuilds the shape with the arrow
 * moved the opposite way, so the arrow stays near the center of the bounds while the body slides.
 * Scale, pivot and textAlpha are read only in draw, so changes show at the next draw.
 */
package com.app.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.internal.TextDrawableHelper;
import com.app.internal.TextDrawableOwner;
import com.library.shape.CornerTreatment;
import com.app.shape.ShapeAppearanceBuilder;
import com.library.shape.ShapeDrawableBase;
import com.library.shape.TriangleEdgeTreatment;
import com.ralrono.n.TextDrawableCallback;

public final class TooltipArrowDrawable extends ShapeDrawableBase implements TextDrawableOwner {
    public final Context context;
    public CharSequence text;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TextDrawableHelper textHelper;
    public final TextDrawableCallback textCallback;
    public int horizontalPadding;
    public int minWidth;
    public int minHeight;
    public int edgeOffset;
    public int edgeMargin;
    public final Rect anchorRect;
    public int arrowSize;
    public boolean edgeTreatmentEnabled;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public float textAlpha;

    public TooltipArrowDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        textHelper = new TextDrawableHelper(this);
        textCallback = new TextDrawableCallback(this, 1);
        anchorRect = new Rect();
        scaleX = 1;
        scaleY = 1;
        pivotX = 0.5f;
        pivotY = 0.5f;
        textAlpha = 1;
        this.context = context;
        textHelper.textPaint.density = context.getResources().getDisplayMetrics().density;
        textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Compute horizontal offset between edge treatment and bounds. Arrow needs to be attached to
     * anchor regardless of where the bubble locates.
     */
    public float computeEdgeOffset() {
        // Example: bounds 100..300, anchor 100..250, edgeMargin 10, edgeOffset 0 give 250-300-10 =
        // -60, so the bubble shifts 60 pixels left.
        if (anchorRect.right - getBounds().right - edgeMargin - edgeOffset < 0) {
            return anchorRect.right - getBounds().right - edgeMargin - edgeOffset;
        }
        // Mirror test for the left side, where a positive result shifts right; if neither test
        // fires the offset is 0.
        if (anchorRect.left - getBounds().left - edgeMargin + edgeOffset > 0) {
            return anchorRect.left - getBounds().left - edgeMargin + edgeOffset;
        }
        return 0;
    }

    public TriangleEdgeTreatment createEdgeTreatment() {
        float offset = -computeEdgeOffset();
        // Span of the arrow along the edge, taking arrowSize as the side of a square turned 45
        // degrees; arrowSize 10 gives about 14.14.
        double diagonal = Math.sqrt(2) * arrowSize;
        // Example: width 200 and span 14.14 give halfSpace about 92.93, so an offset of 120 is
        // clamped to 92.93 and -120 to -92.93.
        float halfSpace = (float) ((getBounds().width() - diagonal) / 2);
        // Compute the constrained offset for arrow. Arrow shouldn't be out of bound.
        float constrainedOffset =
                Math.min(
                        Math.max(offset, -halfSpace),
                        halfSpace);
        return new TriangleEdgeTreatment(new CornerTreatment(arrowSize), constrainedOffset);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float offset = computeEdgeOffset();
        // Draw arrow following translated X coordinates.
        float translateY = (float) -(Math.sqrt(2) * arrowSize - arrowSize);
        canvas.scale(
                scaleX, scaleY, getBounds().left + getBounds().width() * pivotX,
                getBounds().top + getBounds().height() * pivotY);
        canvas.translate(offset, translateY);
        super.draw(canvas);
        if (text != null) {
            Rect textBounds = getBounds();
            textHelper.textPaint.getFontMetrics(fontMetrics);
            // Baseline that centers the glyphs vertically: ascent is negative, so subtracting the
            // mean of descent and ascent puts the baseline below centerY.
            int marginVertical = (int) (textBounds.centerY()
                    - (fontMetrics.descent + fontMetrics.ascent) / 2.0f);
            // Draw text following translated X coordinates.
            if (textHelper.textAppearance != null) {
                // textAlpha is applied only here, after updateDrawState has set the paint's
                // colour; without a text appearance the paint keeps its earlier alpha.
                textHelper.textPaint.drawableState = getState();
                textHelper.textAppearance.updateDrawState(context, textHelper.textPaint, textHelper.fontCallback);
                textHelper.textPaint.setAlpha((int) (255 * textAlpha));
            }
            canvas.drawText(
                    text,
                    0, text.length(), textBounds.centerX(), marginVertical, textHelper.textPaint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        float textWidth = text == null ? 0 : textHelper.measureText(text.toString());
        // Example: padding 12 and text 80 pixels wide give 104, raised to minWidth if that is
        // larger; with no text only the padding counts.
        return (int) Math.max(2 * horizontalPadding + textWidth, minWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.max(textHelper.textPaint.getTextSize(), minHeight);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The arrow's position depends on the bounds, so with the flag set every bounds change
        // rebuilds the shape; without it the bottom edge is left unchanged.
        if (edgeTreatmentEnabled) {
            ShapeAppearanceBuilder builder = drawableState.shapeAppearanceModel.toBuilder();
            builder.bottomEdge = createEdgeTreatment();
            setShapeAppearanceModel(builder.build());
        }
    }

}
