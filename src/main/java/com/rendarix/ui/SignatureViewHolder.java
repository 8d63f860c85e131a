/*
 * Holds one signature row's binding and the adapter's two callbacks, which SignatureAdapter's
 * bind-time click handlers read. Neither callback is null-checked here; those handlers skip a null
 * one.
 */
package com.rendarix.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.GoButtonBinding;
import kotlin.jvm.functions.Function1;

public final class SignatureViewHolder extends RecyclerView.ViewHolder {
    public final GoButtonBinding binding;
    public final Function1 onItemClick;
    public final Function1 onDeleteClick;

    public SignatureViewHolder(GoButtonBinding goButtonBinding, Function1 onItemClick, Function1 onDeleteClick) {
        super((ConstraintLayout) goButtonBinding.rootGroup);
        this.binding = goButtonBinding;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
    }
}
