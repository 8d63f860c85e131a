/*
 * ViewHolder for a plan row. It keeps the owning BillingPackageAdapter and the row's
 * FeatureItemBinding.
 */
package com.billing.hi;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.binding.FeatureItemBinding;

public final class PlanViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BillingPackageAdapter adapter;
    public final FeatureItemBinding binding;

    public PlanViewHolder(BillingPackageAdapter adapter, FeatureItemBinding binding) {
        // The binding root must be a ConstraintLayout or the cast throws.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
