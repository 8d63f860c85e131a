/*
 * Runs split progress messages on the given looper and drives the fragment's processing and
 * completed flags, its animations and its dialogs. Messages that arrive after the fragment is no
 * longer added are dropped.
 */
package com.app.splitpdf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;

/**
 * Updates the page selection screen for messages 1 (loading), 2 (success),
 * 3 (failure) and 4 (dismiss loading).
 */
public final class PageSelectionHandler extends Handler {
    public final PageSelectionFragment fragment;

    public PageSelectionHandler(PageSelectionFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        PageSelectionFragment owner = this.fragment;
        // Messages that arrive after the fragment is detached are dropped, so late results from
        // the split never touch a view that is gone.
        if (owner.isAdded()) {
            // A what value outside 1 to 4 changes nothing.
            int what = msg.what;
            if (what == 1) {
                owner.setProcessing(true);
                owner.showLoadingAnimation();
            } else if (what == 2) {
                owner.setProcessing(false);
                owner.setCompleted(true);
                // Success and failure both close any open quit-confirmation dialog first, so it
                // cannot stay on screen above the result.
                DialogFragment dialog = owner.getQuitSplitProcessDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The message is passed along whole, so the success view can read whatever the
                // sender put into it.
                owner.showSuccessAnimation(msg);
            } else if (what == 3) {
                owner.setProcessing(false);
                owner.setCompleted(false);
                DialogFragment dialog = owner.getQuitSplitProcessDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                owner.showFailedDialog();
            } else if (what == 4) {
                // Processing is cleared without setting the completed flag either way.
                owner.setProcessing(false);
                owner.dismissLoadingAnimation();
            }
        }
    }
}
