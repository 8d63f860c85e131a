/*
 * Holds the container view of an in-list ad row in the recent document list. The holder's item
 * view is adContainer rather than the binding's root. No data or listeners are bound here.
 */
package com.app.recent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.InListAdBinding;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentDocumentAdapter;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final RecentDocumentAdapter adapter;
    public final InListAdBinding binding;

    public DocumentViewHolder(RecentDocumentAdapter adapter, InListAdBinding binding) {
        super(binding.adContainer);
        this.adapter = adapter;
        this.binding = binding;
    }
}
