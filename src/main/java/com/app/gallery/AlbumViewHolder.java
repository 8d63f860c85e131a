/*
 * Holds one album row's binding and the owning adapter. The adapter reaches its click function
 * through the holder, and bindItem refreshes only the selection check, so selection-only updates
 * call it alone.
 */
package com.app.gallery;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, whose itemClickListener runs when this row is clicked.
     */
    public final AlbumAdapter listener;
    public final ItemImageBinding binding;

    public AlbumViewHolder(AlbumAdapter listener, ItemImageBinding binding) {
        super(binding.rootLayout);
        this.listener = listener;
        this.binding = binding;
    }

    public final void bindItem(AlbumItem albumItem) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.checkButton;
        // The check image shows only for a selected album; visibility is set only when it differs.
        if (albumItem.isSelected) {
            if (appCompatImageView.getVisibility() != View.VISIBLE) {
                appCompatImageView.setVisibility(View.VISIBLE);
            }
        } else if (appCompatImageView.getVisibility() != View.GONE) {
            appCompatImageView.setVisibility(View.GONE);
        }
    }
}
