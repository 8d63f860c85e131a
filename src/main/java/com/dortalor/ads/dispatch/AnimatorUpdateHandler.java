/*
 * Forwards each ValueAnimator frame to one of two static Z0 routines, chosen by an action code
 * fixed at construction, and passes along the stored I7 target, the View and the animator itself
 * unchanged.
 */
package com.dortalor.ads.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final I7 target;
    public final View view;

    public AnimatorUpdateHandler(I7 i7, View view, int i) {
        this.action = i;
        this.target = i7;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only code 0 selects Z0.a; every other value, negatives included, falls to Z0.b.
        switch (this.action) {
            case 0:
                Z0.a(this.target, this.view, valueAnimator);
                return;
            default:
                Z0.b(this.target, this.view, valueAnimator);
                return;
        }
    }
}
