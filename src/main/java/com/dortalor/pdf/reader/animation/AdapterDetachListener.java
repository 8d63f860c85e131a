/*
 * Clears a RecyclerView's adapter when a watched view detaches from the window, if clearAdapter is
 * set, and then unregisters itself so the work happens once.
 */
package com.dortalor.pdf.reader.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDetachListener implements View.OnAttachStateChangeListener {

    public final View attachedView;
    public final boolean clearAdapter;
    public final RecyclerView recyclerView;

    public AdapterDetachListener(final View attachedView, final boolean clearAdapter, final RecyclerView recyclerView) {
        this.attachedView = attachedView;
        this.clearAdapter = clearAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        // Removal targets attachedView rather than the view passed in, so this listener must be
        // registered on attachedView to stop after one call.
        this.attachedView.removeOnAttachStateChangeListener(this);
        if (this.clearAdapter) {
            this.recyclerView.setAdapter(null);
        }
    }
}
