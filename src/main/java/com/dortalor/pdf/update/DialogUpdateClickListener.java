/*
 * Forwards clicks to the update dialog's static handlers by kind: kind 0 calls onUpdateClicked and
 * any other kind calls onCloseClicked, each given the fragment and the clicked view.
 */
package com.dortalor.pdf.update;

import android.view.View;

import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment;

public final class DialogUpdateClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held strongly for as long as the view keeps this listener.
     */
    public final DialogUpdateFragment fragment;

    public DialogUpdateClickListener(DialogUpdateFragment dialogUpdateFragment, int i) {
        this.kind = i;
        this.fragment = dialogUpdateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogUpdateFragment.onUpdateClicked(this.fragment, view);
                return;
            default:
                DialogUpdateFragment.onCloseClicked(this.fragment, view);
                return;
        }
    }
}
