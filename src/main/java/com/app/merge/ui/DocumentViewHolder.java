/*
 * Holds the inflated merge-item binding and the callback that row clicks forward the chosen
 * document to; the binding's root becomes the holder's item view.
 */
package com.app.merge.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.binding.MergeProcessItemBinding;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public final MergeProcessItemBinding binding;
    public final Function1 onOptionClick;

    public DocumentViewHolder(MergeProcessItemBinding binding, Function1 onOptionClick) {
        super(binding.root);
        this.binding = binding;
        this.onOptionClick = onOptionClick;
    }
}
