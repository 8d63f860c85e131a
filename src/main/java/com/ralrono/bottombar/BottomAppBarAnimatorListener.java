/*
 * Reacts to the start and end of animations on one BottomAppBar, with the branch chosen by an
 * integer mode fixed at construction. When the animation ends, modes 1 and 2 clear fields on the
 * bar, and mode 2 also resets its n0 flag. When it starts, mode 0 calls H unless n0 is set. Any
 * mode outside 0 to 2 forwards the start to t0 and moves the button that C returns. The getClass
 * calls only throw NullPointerException if the bar is null.
 */
package com.ralrono.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in both callbacks; the same value must be used for start and end, since
     * each callback switches on it independently.
     */
    public final int mode;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int i) {
        super();
        this.mode = i;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Mode 0 and any value outside 1 and 2 fall to the default branch, which runs only the
        // adapter's empty end handler.
        switch (this.mode) {
            case 1:
                int i = BottomAppBar.v0;
                this.bottomAppBar.getClass();
                this.bottomAppBar.a0 = null;
                break;
            case 2:
                int i2 = BottomAppBar.v0;
                this.bottomAppBar.getClass();
                BottomAppBar bottomAppBar = this.bottomAppBar;
                // Clearing n0 lets a later mode-0 start call H again, because that branch skips H
                // while n0 is true.
                bottomAppBar.n0 = false;
                bottomAppBar.b0 = null;
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                BottomAppBar bottomAppBar = this.bottomAppBar;
                // While n0 is set, H is skipped; a mode-2 listener clears n0 when its animation
                // ends.
                if (!bottomAppBar.n0) {
                    bottomAppBar.H(bottomAppBar.c0_2, bottomAppBar.o0);
                    break;
                }
                break;
            case 1:
                int i = BottomAppBar.v0;
                this.bottomAppBar.getClass();
                break;
            case 2:
                int i2 = BottomAppBar.v0;
                this.bottomAppBar.getClass();
                break;
            default:
                // Any mode above 2 or below 0 lands here: the start is passed on to the bar's t0
                // listener, then the button, if C returns one, is shifted to the X value that x
                // returns.
                this.bottomAppBar.t0.onAnimationStart(animator);
                FloatingActionButton fab = this.bottomAppBar.C();
                if (fab != null) {
                    fab.setTranslationX(BottomAppBar.x(this.bottomAppBar));
                    break;
                }
                break;
        }
    }
}
