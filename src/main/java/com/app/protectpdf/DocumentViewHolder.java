/*
 * Row holder for DocumentAdapter that keeps the inflated selection binding so binds can reach its
 * child views directly; the binding's root becomes the item view.
 */
package com.app.protectpdf;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemViewDocumentSelectionBinding;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final DocumentAdapter adapter;
    public final ItemViewDocumentSelectionBinding binding;

    public DocumentViewHolder(DocumentAdapter adapter, ItemViewDocumentSelectionBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
