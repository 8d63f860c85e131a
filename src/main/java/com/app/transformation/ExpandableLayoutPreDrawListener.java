/*
 * One-shot pre-draw listener that reapplies an expandable behavior's state to a floating action
 * button just before the next frame. It acts only if the behavior is still in the expected state.
 */
package com.app.transformation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.expandable.ExpandableView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandedState;
    public final ExpandableView fab;

    public ExpandableLayoutPreDrawListener(
            ExpandableBehavior behavior, View anchorView, int expandedState, ExpandableView fab) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedState = expandedState;
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first means it runs at most once for each registration.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);

        // If the state has changed since registration, nothing is applied.
        if (behavior.currentState == expandedState) {
            behavior
                    .onExpandedStateChange(
                            (View) fab,
                            anchorView,
                            ((FloatingActionButton) fab).expandableWidgetHelper.expanded,
                            false);
        }

        // Returning false cancels the current draw pass, so the frame is drawn again with the
        // applied state.
        return false;
    }
}
