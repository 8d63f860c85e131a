/*
 * Keeps the row binding so the adapter can reach the content view when binding a row, and casts
 * the root to AppCompatTextView for the base holder.
 */
package com.dortalor.pdf.reader.setdefault;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.BannerPermissionBinding;

public final class SetDefaultItemViewHolder extends RecyclerView.ViewHolder {
    public final BannerPermissionBinding binding;

    public SetDefaultItemViewHolder(BannerPermissionBinding binding) {
        super((AppCompatTextView) binding.root);
        this.binding = binding;
    }
}
