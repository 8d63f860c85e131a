/*
 * A BottomAppBarTarget that, when onShown fires, reaches the bar through the fab callback that
 * created it; its body only reads the static v0 and null-checks that bar.
 */
package com.ralrono.bottombar;

import com.app.widget.BottomAppBarTarget;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarCallback extends BottomAppBarTarget {
    public final BottomAppBarFabCallback fabCallback;

    public BottomAppBarCallback(BottomAppBarFabCallback fabCallback) {
        this.fabCallback = fabCallback;
    }

    @Override
    public final void onShown() {
        BottomAppBar bottomAppBar = this.fabCallback.bottomAppBar;
        int i = BottomAppBar.v0;
        bottomAppBar.getClass();
    }
}
