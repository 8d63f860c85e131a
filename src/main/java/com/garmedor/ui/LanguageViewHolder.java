/*
 * Holds one row's binding, the owning adapter (read for the row background) and the click
 * listener, with the binding's root layout as the item view.
 */
package com.garmedor.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.BenefitItemBinding;
import kotlin.jvm.functions.Function1;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final BenefitItemBinding binding;
    public final Function1 listener;

    public LanguageViewHolder(LanguageAdapter languageAdapter, BenefitItemBinding benefitItemBinding, Function1 listener) {
        super(benefitItemBinding.rootLayout);
        this.adapter = languageAdapter;
        this.binding = benefitItemBinding;
        this.listener = listener;
    }
}
