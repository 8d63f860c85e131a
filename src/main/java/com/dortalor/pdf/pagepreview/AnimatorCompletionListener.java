package com.dortalor.pdf.pagepreview;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

/**
 * Only the end event acts, and both kinds do the same thing: cancel the stored animator, then run
 * onEnd. Cancel, start and repeat events are ignored.
 */
public final class AnimatorCompletionListener implements Animator.AnimatorListener {
    // Dùng để xác định hành động nào cần thực hiện (case 0, case 1, v.v.)
    public final int kind;

    // Animator được dừng khi animation kết thúc
    public final ValueAnimator animator;

    // Hàm được gọi sau khi animation kết thúc
    public final Function0 onEnd;

    public AnimatorCompletionListener(ValueAnimator animatorRef, Function0 onEndAction, int kindValue) {
        switch (kindValue) {
            case 1:
                this.kind = kindValue;
                this.animator = animatorRef;
                this.onEnd = onEndAction;
                break;
            case 0:
            default:
                this.kind = kindValue;
                this.animator = animatorRef;
                this.onEnd = onEndAction;
                break;
        }
    }

    // --- Phương thức của AnimatorListener ---

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1: // Dừng animator rồi gọi onEnd
                // The stored animator need not be the one passed in. If cancel throws, onEnd does
                // not run.
                this.animator.cancel();
                this.onEnd.invoke();
                break;

            case 0:
            default:
                this.animator.cancel();
                this.onEnd.invoke();
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
        }
    }
}
