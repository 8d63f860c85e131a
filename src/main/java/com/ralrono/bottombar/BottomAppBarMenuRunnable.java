/*
 * A Runnable that sets an action menu's horizontal translation to the value E computes from that
 * menu, the stored offset and the animateIn flag, all captured at construction.
 */
package com.ralrono.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int offset;
    public final boolean animateIn;

    public BottomAppBarMenuRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean animateIn) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.offset = offset;
        this.animateIn = animateIn;
    }

    @Override
    public final void run() {
        int offset = this.offset;
        boolean animateIn = this.animateIn;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        ActionMenuView actionMenuView = this.actionMenuView;
        // E is evaluated when run executes, not at construction, so it reads the bar's state at
        // that later moment.
        actionMenuView.setTranslationX(bottomAppBar.E(actionMenuView, offset, animateIn));
    }
}
