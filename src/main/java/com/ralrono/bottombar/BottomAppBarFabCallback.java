/*
 * Reacts once the floating action button has hidden: it sets the button's X translation to the
 * value F gives for the stored offset, then calls l on the button with a new BottomAppBarCallback
 * linked back to this object.
 */
package com.ralrono.bottombar;

import com.app.widget.BottomAppBarTarget;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabCallback extends BottomAppBarTarget {
    public final BottomAppBar bottomAppBar;
    /**
     * Passed unchanged to F on each hide; BottomAppBarCallback later reaches bottomAppBar through
     * this instance.
     */
    public final int translationOffset;

    public BottomAppBarFabCallback(BottomAppBar bottomAppBar, int translationOffset) {
        this.bottomAppBar = bottomAppBar;
        this.translationOffset = translationOffset;
    }

    @Override
    public final void onHidden(FloatingActionButton fab) {
        int i = BottomAppBar.v0;
        fab.setTranslationX(bottomAppBar.F(this.translationOffset));
        fab.l(new BottomAppBarCallback(this), true);
    }
}
