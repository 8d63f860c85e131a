/*
 * Wraps an ad-container binding as a RecyclerView row and, when the owning list adapter reports
 * that selection is showing, loads an ad widget into it through LoadAdWidgetKt using the row's
 * current context.
 */
package com.dortalor.pdf.reader.presentation.document;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.InListAdBinding;
import com.app.document.DocumentListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentItemViewHolder extends RecyclerView.ViewHolder {
    public final InListAdBinding binding;
    public final DocumentListAdapter config;

    public DocumentItemViewHolder(DocumentListAdapter config, InListAdBinding binding) {
        // The binding's adContainer becomes the row's root, so itemView and that container are the
        // same view.
        super(binding.adContainer);
        this.config = config;
        this.binding = binding;
    }

    public final void loadAdWidget() {
        DocumentListAdapter documentListAdapter = this.config;
        // When getShowSelection() returns false, the method returns without touching the binding.
        if (documentListAdapter.getShowSelection()) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Intrinsics.checkNotNullParameter(this.binding, "binding");
            // The load runs on the main thread with the context of the currently attached item view.
            LoadAdWidgetKt.loadAdWidget(context, this.binding, documentListAdapter);
        }
    }
}
