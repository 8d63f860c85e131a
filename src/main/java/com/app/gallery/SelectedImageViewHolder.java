/*
 * Row holder for the selected image strip; it keeps the creating adapter as owner for click
 * callbacks and uses the binding's root group as its item view.
 */
package com.app.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.GoButtonBinding;

public final class SelectedImageViewHolder extends RecyclerView.ViewHolder {
    public final SelectedImageAdapter owner;
    public final GoButtonBinding binding;

    public SelectedImageViewHolder(SelectedImageAdapter owner, GoButtonBinding binding) {
        super((ConstraintLayout) binding.rootGroup);
        this.owner = owner;
        this.binding = binding;
    }
}
