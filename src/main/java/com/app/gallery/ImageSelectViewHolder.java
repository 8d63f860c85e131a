/*
 * Row holder for selectable images that keeps the binding and the owning adapter. bindItem shows
 * an item's selection with a numbered label and the container's border colour.
 */
package com.app.gallery;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageAdapter listener;
    public final ItemImageBinding binding;

    public ImageSelectViewHolder(ImageAdapter listener, ItemImageBinding binding) {
        super(binding.rootLayout);
        this.listener = listener;
        this.binding = binding;
    }

    public final void bindItem(ImageItem item) {
        ItemImageBinding itemImageBinding = this.binding;
        View view = itemImageBinding.checkLabel;
        boolean selected = item.isSelected;
        if (selected) {
            // Visibility is set only when it differs from the current state.
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        // The text is written even when the label is hidden, and it is one-based, so indexCount 2
        // shows "3".
        itemImageBinding.checkLabel.setText(new StringBuilder().append(item.indexCount + 1));
        View containerView = itemImageBinding.containerView;
        // Red border when selected, gray otherwise. containerView must be a ConstraintLayout, or the
        // cast throws.
        int backgroundRes = selected ? R.drawable.bg_r16_str_red : R.drawable.bg_r16_str_gray;
        ((ConstraintLayout) containerView).setBackgroundResource(backgroundRes);
    }
}
