/*
 * Lets a view command move a side sheet to a fixed state: perform passes targetState to the
 * behavior's w method and always returns true, whatever view it is given.
 */
package com.app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.app.commands.ViewCommand;

public final class SideSheetClickListener implements ViewCommand {
    public final SideSheetBehavior<?> behavior;
    public final int targetState;

    public SideSheetClickListener(SideSheetBehavior<?> sideSheetBehavior, int targetState) {
        this.behavior = sideSheetBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.w(this.targetState);
        return true;
    }
}
