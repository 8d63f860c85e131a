/*
 * Holds one inflated bookmark row's binding together with the adapter that created it, so that
 * bind-time click listeners can reach that adapter.
 */
package com.zalratec.bookmark;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkAdapter owner;
    public final ItemImageBinding binding;

    public BookmarkViewHolder(BookmarkAdapter owner, ItemImageBinding binding) {
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
