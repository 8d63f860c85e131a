/*
 * Drives a view from a ValueAnimator, picking the effect by mode. Modes 0 and 1 pass each frame to
 * TooltipIndicator's enter and exit routines. Any other mode moves the view horizontally itself.
 */
package com.tallator.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.dortalor.pdfreader.widgets.TooltipIndicator;

public final class TooltipAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /** Selects which update this listener applies. */
    public final int mode;

    public final View view;

    public TooltipAnimationListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                TooltipIndicator.applyEnterAnimation(this.view, animation);
                return;
            case 1:
                TooltipIndicator.applyExitAnimation(this.view, animation);
                return;
            default:
                float fraction = -30.0f;
                // Translation goes from -30 at fraction 0 to 0 at fraction 1. For example,
                // fraction 0.5 gives (1 - 0.5) * -30 = -15, so the view slides right to its
                // resting spot as the animation runs.
                float value = (1.0f - animation.getAnimatedFraction()) * fraction;
                this.view.setTranslationX(value);
                return;
        }
    }
}
