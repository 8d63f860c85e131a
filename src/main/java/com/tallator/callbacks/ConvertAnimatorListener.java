/*
 * Animator listener whose only active callback is onAnimationEnd, which cancels the stored
 * ValueAnimator, removes the owner's loading view and then runs the onEnd callback. kind decides
 * how owner is cast: to ConvertFileActivity for 0 and to ConvertFileProcessFragment otherwise. The
 * cancel, repeat and start callbacks do nothing for any kind.
 */
package com.tallator.callbacks;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;

import kotlin.jvm.functions.Function0;

public final class ConvertAnimatorListener implements Animator.AnimatorListener 
 {
    public final Function0 onEnd;
    public final ValueAnimator animator;
    public final Object owner;
    /**
     * 0 selects the activity owner and any other value selects the fragment owner; an owner of the
     * wrong type throws ClassCastException when the animation ends.
     */
    public final int kind;

    public ConvertAnimatorListener(ValueAnimator animator, Object owner, Function0 onEnd, int kind) {
        this.kind = kind;
        this.animator = animator;
        this.owner = owner;
        this.onEnd = onEnd;
    }

    private void onAnimationPaused(Animator animation) {
    }

    private void onAnimationResumed(Animator animation) {
    }

    private void onAnimationSuspended(Animator animation) {
    }

    private void onAnimationHidden(Animator animation) {
    }

    private void onAnimationShown(Animator animation) {
    }

    private void onAnimationFinished(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                this.animator.cancel();
                ((ConvertFileActivity) this.owner).removeLoadingView();
                // onEnd runs only after the loading view has been removed.
                this.onEnd.invoke();
                break;
            default:
                this.animator.cancel();
                ((ConvertFileProcessFragment) this.owner).removeLoadingView();
                this.onEnd.invoke();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
        }
    }
}
