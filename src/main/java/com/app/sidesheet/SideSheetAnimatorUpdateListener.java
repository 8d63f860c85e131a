/*
 * Animates a side sheet's edge margin from startMargin toward 0. On each animation frame it feeds
 * the animated fraction, the start margin and 0 to EvaluatorUtils.interpolate, and writes the
 * result through the behavior's a_3 edge helper.
 */
package com.app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.app.anim.EvaluatorUtils;

public final class SideSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior<?> behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetAnimatorUpdateListener(SideSheetBehavior<?> sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.a_3.setEdgeMargin(this.params, EvaluatorUtils.interpolate(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        // Changing a LayoutParams field does not lay the view out again by itself; requestLayout
        // makes the new margin take effect.
        this.view.requestLayout();
    }
}
