/*
 * RecyclerView holder for one text row, keeping its LinearTextBinding so the bound views stay
 * reachable.
 */
package com.app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.LinearTextBinding;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final LinearTextBinding binding;

    public TabViewHolder(LinearTextBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
