/*
 * Adapts Animator.AnimatorListener to four Kotlin no-argument functions, one for each animation
 * event. Each handler null-checks the animation argument and then runs the matching function,
 * ignoring its result.
 */
package com.app.util;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Function0 onStartAction;
    public final Function0 onEndAction;
    public final Function0 onCancelAction;
    public final Function0 onRepeatAction;

    /**
     * All four functions must be non-null, because each handler invokes its field without a check.
     * Pass a no-op function for any event that needs no action.
     */
    public AnimatorCallbacks(Function0 onStart, Function0 onEnd, Function0 onCancel, Function0 onRepeat) {
        this.onStartAction = onStart;
        this.onEndAction = onEnd;
        this.onCancelAction = onCancel;
        this.onRepeatAction = onRepeat;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.onCancelAction.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled, so
        // this action also runs on cancel, after the cancel action.
        this.onEndAction.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.onRepeatAction.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.onStartAction.invoke();
    }
}
