/*
 * A Function0 that, when invoked, starts a 200 ms float animation from startValue to endValue on a
 * reader view. It cancels any animator already stored on the gesture listener and stores the new
 * one in its place. Every update goes to a ZoomAnimationListener built with the view and the pivot
 * point, and a ReaderAnimatorListener of kind 5 is attached for the animation's lifecycle events.
 */
package com.ralrono.pdfview;

import android.animation.ValueAnimator;

import com.app.animation.ReaderAnimatorListener;
import com.dortalor.android.control.ReaderGestureListener;
import com.dortalor.android.control.ReaderView;

import kotlin.jvm.functions.Function0;

public final class ZoomAnimator implements Function0 {
    public final ReaderGestureListener owner;
    public final float startValue;
    public final float endValue;
    public final ReaderView view;
    public final float pivotX;
    public final float pivotY;

    public ZoomAnimator(ReaderGestureListener owner, float startValue, float endValue, ReaderView view, float pivotX, float pivotY) {
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final Object invoke() {
        ReaderGestureListener owner = this.owner;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        // Owner and view must be non-null; both are checked before any animator is cancelled.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        ReaderView view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$1");
        ValueAnimator currentAnimator = owner.animator;
        if (currentAnimator != null) {
            // Stops the previous animation so it does not keep running alongside the new one.
            currentAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, this.endValue);
        animator.setDuration(200L);
        animator.addUpdateListener(new ZoomAnimationListener(view, this.pivotX, this.pivotY));
        animator.addListener(new ReaderAnimatorListener(view, 5));
        animator.start();
        // Stored only after start, so a later invocation can find and cancel this animator.
        owner.animator = animator;

        // Returns Unit as the Function0 result.
        return result;
    }
}
