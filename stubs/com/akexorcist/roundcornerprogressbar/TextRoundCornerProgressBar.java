// Stand-in for com.akexorcist:round-corner-progress-bar (TextRoundCornerProgressBar), which the registry does not serve.
package com.akexorcist.roundcornerprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar with round corners: a background track, a progress part whose width is
 * progress / max of the track, and a text drawn centred in the bar.
 */
public class TextRoundCornerProgressBar extends View {
    private float max = 100f;
    private float progress = 0f;
    private float shownProgress = 0f;
    private int radius = 0;
    private boolean animationEnabled = false;
    private ValueAnimator animator;
    private String progressText = "";
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs goes only to View: no round-corner XML attributes are read, so max, radius,
        // colours and text start at the fixed values here. The library's bar reads them from the
        // layout.
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setTextProgressColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextProgressSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Later progress changes slide to the new value instead of jumping.
     */
    public void enableAnimation() {
        animationEnabled = true;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        if (animator != null) {
            animator.cancel();
        }
        if (animationEnabled && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(shownProgress, this.progress);
            animator.setDuration(200L);
            animator.addUpdateListener(animation -> {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownProgress = this.progress;
            invalidate();
        }
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String text) {
        progressText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float r = Math.min(radius, height / 2f);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, r, r, backgroundPaint);
        float fraction = max <= 0f ? 0f : shownProgress / max;
        if (fraction > 0f) {
            rect.set(left, top, left + width * fraction, top + height);
            canvas.drawRoundRect(rect, r, r, progressPaint);
        }
        if (!progressText.isEmpty()) {
            float baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(progressText, left + width / 2f, baseline, textPaint);
        }
    }
}
