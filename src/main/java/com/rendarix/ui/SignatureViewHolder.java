package com.rendarix.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.GoButtonBinding;
import com.rendarix.function.ItemAction;

/**
 * Holds the item binding and both click actions. The adapter wires them to a signature on each
 * bind.
 */
public final class SignatureViewHolder extends RecyclerView.ViewHolder {
    public final GoButtonBinding binding;
    public final ItemAction onItemClick;
    public final ItemAction onDeleteClick;

    public SignatureViewHolder(GoButtonBinding goButtonBinding, ItemAction onItemClick, ItemAction onDeleteClick) {
        super((ConstraintLayout) goButtonBinding.rootGroup);
        this.binding = goButtonBinding;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
    }
}
