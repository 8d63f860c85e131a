package com.app.merge.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.app.detector.CallbackDispatcher;
import com.dortalor.pdf.binding.MergeProcessItemBinding;

/**
 * Holds the row binding and the callback that row clicks forward their item to.
 */
public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final MergeProcessItemBinding binding;
    public final CallbackDispatcher onOptionClick;

    public DocumentViewHolder(MergeProcessItemBinding binding, CallbackDispatcher onOptionClick) {
        super(binding.root);
        this.binding = binding;
        this.onOptionClick = onOptionClick;
    }
}
