/*
 * ViewHolder for a sale row. It keeps its BillingPackageAdapter and the TwoTextBinding, whose root
 * is the item view.
 */
package com.billing.hi;

import com.dortalor.pdf.binding.TwoTextBinding;

public final class SaleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BillingPackageAdapter adapter;
    public final TwoTextBinding binding;

    public SaleViewHolder(BillingPackageAdapter adapter, TwoTextBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
