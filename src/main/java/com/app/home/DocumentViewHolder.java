/*
 * RecyclerView holder for one feature-item row, keeping its view binding and the ToolsAdapter
 * passed in.
 */
package com.app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.FeatureItemBinding;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    public final FeatureItemBinding binding;
    public final ToolsAdapter owner;

    public DocumentViewHolder(ToolsAdapter owner, FeatureItemBinding binding) {
        // The binding root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
