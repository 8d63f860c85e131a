/*
 * Draws five stars as paths, filling Math.round(rating) of them in amber and the rest in grey.
 * rating always stays within 0 to 5. Touches are turned into whole stars, and values set from code
 * are kept as given. Both paths go through the private setRating. It skips repeated values,
 * redraws on any change, and reports the change to the single listener with a flag that says
 * whether a touch caused it.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.rate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars for the rating sheet: a tap or drag sets the rating in whole stars and tells
 * the listener.
 */
public class ScaleRatingBar extends View {

    /** Told of every change: the bar, the new rating and whether the user made it. */
    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Sets how many stars are measured, drawn and hit-tested, and the top of the rating range.
     */
    private static final int NUM_STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setColor(Color.parseColor("#FFC107"));
        emptyPaint.setColor(Color.parseColor("#DBDBDB"));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps the value first, so 7 becomes 5 and -1 becomes 0. If the clamped value equals the
     * current one, there is no redraw and no listener call, so a drag that stays on one star
     * reports only once.
     */
    private void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, value));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 40 dp square. At density 2 that is 80 px, so the preferred width is
        // 400 px plus horizontal padding. The parent's measure spec can override it.
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        // Stars fit both the cell width and the inner height, and each is centred in its cell.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, size * 0.45f);
            // A fractional rating set from code rounds to whole stars when drawn. For example, 2.5
            // fills 3 stars and 2.4 fills 2.
            canvas.drawPath(starPath, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices, 36 degrees apart, starting straight up at -90 degrees. Even-numbered
            // vertices lie on the outer radius and odd-numbered ones on the inner radius, which is
            // 0.45 of the outer.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
                // Before layout the width is zero, so the touch is accepted but changes nothing.
                if (cell > 0) {
                    // Counts the cells reached, rounding up. With an 80 px cell, x = 90 past the
                    // left padding gives 1.125, which rounds up to 2 stars. A touch in the left
                    // padding gives 0 or less, which clamps to 0. A touch past the last cell
                    // clamps to 5.
                    float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                    setRating(stars, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Lifting the finger counts as a click, so click listeners and accessibility
                    // see the rating gesture.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
