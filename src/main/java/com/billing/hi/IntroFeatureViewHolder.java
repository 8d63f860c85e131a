/*
 * ViewHolder that keeps the FeatureItemBinding of one intro feature card.
 */
package com.billing.hi;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.binding.FeatureItemBinding;

public final class IntroFeatureViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FeatureItemBinding binding;

    public IntroFeatureViewHolder(FeatureItemBinding binding) {
        // The binding's root must be a ConstraintLayout; any other type throws ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
