/*
 * Runs the bar's L step for an action menu when a hide animation ends normally, and skips it if
 * the animation was cancelled. The menu view, offset and animateIn flag are captured at
 * construction and passed to L with a final false argument.
 */
package com.ralrono.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarHideListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel and never cleared, so after one cancel this instance skips L on
     * every later end.
     */
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int offset;
    public final boolean animateIn;

    public BottomAppBarHideListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean animateIn) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.offset = offset;
        this.animateIn = animateIn;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this check is what
        // keeps a cancelled hide from reaching L.
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            bottomAppBar.getClass();
            bottomAppBar.L(this.actionMenuView, this.offset, this.animateIn, false);
        }
    }
}
