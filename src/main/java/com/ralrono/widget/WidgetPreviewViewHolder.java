/*
 * Row holder for WidgetPreviewAdapter that keeps the binding and registers its rootGroup, cast to
 * LinearLayoutCompat, as the item view.
 */
package com.ralrono.widget;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.GoButtonBinding;

public final class WidgetPreviewViewHolder extends RecyclerView.ViewHolder {
    public final GoButtonBinding binding;

    public WidgetPreviewViewHolder(GoButtonBinding binding) {
        super((LinearLayoutCompat) binding.rootGroup);
        this.binding = binding;
    }
}
