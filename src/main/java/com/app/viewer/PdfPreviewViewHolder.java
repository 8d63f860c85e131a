/*
 * Holds one preview row. The constructor wires a click on the root to the listener, and
 * bindPreview switches the row between its loading state and the page bitmap. The adapter calls
 * bindPreview for full binds and for both payload updates.
 */
package com.app.viewer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.reader.action.PdfReaderAcceptHandler;
import com.dortalor.pdf.reader.action.PreviewPageItem;

public final class PdfPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;
    /**
     * Called with the current position and item on each click that lands on a bound row.
     */
    public final PdfReaderAcceptHandler listener;

    public PdfPreviewViewHolder(PdfPreviewAdapter pdfPreviewAdapter, ItemImageBinding itemImageBinding, PdfReaderAcceptHandler pdfReaderAcceptHandler) {
        super(itemImageBinding.rootLayout);
        this.binding = itemImageBinding;
        this.listener = pdfReaderAcceptHandler;
        itemImageBinding.rootLayout.setOnClickListener(v -> {
            // The position is read at click time, so the item matches the row's current place.
            int position = getBindingAdapterPosition();
            // NO_POSITION comes back when the row has been removed or its adapter position is not
            // yet known; such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.invoke(position, pdfPreviewAdapter.getCurrentList().get(position));
            }
        });
    }

    // Shows the page bitmap, or the loading state while it is missing or recycled
    public final void bindPreview(PreviewPageItem previewPageItem) {
        ItemImageBinding itemImageBinding = this.binding;
        Bitmap bitmap = previewPageItem.image;
        // A recycled bitmap can no longer be drawn, so it is treated like a missing one.
        if (bitmap == null || bitmap.isRecycled()) {
            ProgressBar progressBar = (ProgressBar) itemImageBinding.containerView;
            // Visibility is set only when it changes.
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ((ShapeableImageView) itemImageBinding.thumbnail).setImageResource(R.color.color_preview_shimmer);
            return;
        }
        ProgressBar progressBar = (ProgressBar) itemImageBinding.containerView;
        // Set to GONE so the progress bar takes no space once the bitmap is shown.
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
        ((ShapeableImageView) itemImageBinding.thumbnail).setImageBitmap(bitmap);
        ((ShapeableImageView) itemImageBinding.thumbnail).setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
