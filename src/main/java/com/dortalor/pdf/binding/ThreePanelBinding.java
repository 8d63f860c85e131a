/*
 * Holds a ConstraintLayout root and two panel layouts passed in by the caller. Nothing is looked
 * up or checked, so the panels are whatever views the caller provides, and getRoot returns the
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreePanelBinding implements ViewBinding {
    public final ConstraintLayout firstPanel;

    public final ConstraintLayout rootView;

    public final ConstraintLayout secondPanel;

    public ThreePanelBinding(ConstraintLayout rootView,
            ConstraintLayout firstPanel, ConstraintLayout secondPanel) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

}
