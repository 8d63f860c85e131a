/*
 * Row holder that keeps the adapter and the row binding. Its one helper writes the item's
 * indexCount into the label as a zero-padded number.
 */
package com.app.reorder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.FeatureItemBinding;
import com.app.gallery.ImageItem;

import java.util.Arrays;
import java.util.Locale;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageReorderAdapter adapter;
    public final FeatureItemBinding binding;

    public ImageViewHolder(ImageReorderAdapter imageReorderAdapter, FeatureItemBinding featureItemBinding) {
        super((ConstraintLayout) featureItemBinding.root);
        this.adapter = imageReorderAdapter;
        this.binding = featureItemBinding;
    }

    /**
     * Formats with the default locale and at least two digits, so 3 shows as "03" and 12 as "12".
     * Values of 100 or more keep all their digits.
     */
    public final void bindPageNumber(ImageItem imageItem) {
        ((AppCompatTextView) this.binding.label).setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(imageItem.indexCount)}, 1)));
    }
}
