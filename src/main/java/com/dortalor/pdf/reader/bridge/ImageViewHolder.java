/*
 * Holds the binding for one image cell of CameraAdapter and redraws its selection state from
 * ImageItem.isSelected. It is used both on a full bind and on a "PAYLOAD_UPDATE_SELECT" update, so
 * the thumbnail does not have to be reloaded when only the selection changes.
 */
package com.dortalor.pdf.reader.bridge;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import com.app.gallery.ImageItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

// From CameraAdapter
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final CameraAdapter adapter;
    public final ItemImageBinding binding;

    public ImageViewHolder(CameraAdapter cameraAdapter, ItemImageBinding itemImageBinding) {
        super(itemImageBinding.rootLayout);
        this.adapter = cameraAdapter;
        this.binding = itemImageBinding;
    }

    /**
     * Each visibility is written only when it differs from the current one, so a repeated payload
     * bind leaves views that have not changed untouched.
     */
    public final void bindSelection(ImageItem item) {
        // The check label is hidden whatever the selection state is.
        View checkLabel = this.binding.checkLabel;
        if (checkLabel.getVisibility() != View.GONE) {
            checkLabel.setVisibility(View.GONE);
        }
        View checkButton = (AppCompatImageView) this.binding.checkButton;
        boolean isSelected = item.isSelected;
        // Selected items show the check button and a red border; unselected items hide the button
        // and get a gray border.
        if (isSelected) {
            if (checkButton.getVisibility() != View.VISIBLE) {
                checkButton.setVisibility(View.VISIBLE);
            }
        } else if (checkButton.getVisibility() != View.GONE) {
            checkButton.setVisibility(View.GONE);
        }
        ((ConstraintLayout) this.binding.containerView).setBackgroundResource(isSelected ? R.drawable.bg_r16_str_red : R.drawable.bg_r16_str_gray);
    }
}
