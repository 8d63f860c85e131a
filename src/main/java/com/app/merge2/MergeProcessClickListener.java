/*
 * Routes a click to one of three fragment handlers, chosen by the kind fixed at construction, so
 * one listener class can serve several buttons.
 */
package com.app.merge2;

import android.view.View;

import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;

public final class MergeProcessClickListener implements View.OnClickListener {
    public final int kind;
    public final MergeProcessFragment fragment;

    public MergeProcessClickListener(MergeProcessFragment mergeProcessFragment, int i) {
        this.kind = i;
        this.fragment = mergeProcessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MergeProcessFragment mergeProcessFragment = this.fragment;
        // Kind 0 goes to the back handler and 1 to the merge handler; any other value, not only 2,
        // falls through to adding a file.
        switch (this.kind) {
            case 0:
                MergeProcessFragment.onBackButtonClicked(mergeProcessFragment, view);
                return;
            case 1:
                MergeProcessFragment.onMergeButtonClicked(mergeProcessFragment, view);
                return;
            default:
                MergeProcessFragment.onAddFileClicked(mergeProcessFragment, view);
                return;
        }
    }
}
