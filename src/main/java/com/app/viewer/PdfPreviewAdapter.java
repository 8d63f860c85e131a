/*
 * Shows PDF page previews in a RecyclerView list of PreviewPageItem objects, diffed by a shared
 * callback. onCreateViewHolder inflates each row and checks its child views. The full bind draws
 * the page label, the selection state and the preview. The payload bind redraws only the selection
 * or only the bitmap when the update names one of them. Row clicks go from the view holder to the
 * listener given here.
 */
package com.app.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.reader.action.PdfReaderAcceptHandler;
import com.dortalor.pdf.reader.action.PreviewPageItem;
import androidx.viewbinding.ViewBindings;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PdfPreviewAdapter extends ListAdapter {
    /**
     * Handed to each view holder, which calls it with the clicked position and item.
     */
    public final PdfReaderAcceptHandler listener;

    public PdfPreviewAdapter(PdfReaderAcceptHandler listener) {
        super(PreviewAdapterConstants.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Counts the list last submitted to the ListAdapter, so the count follows submitList.
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PdfPreviewViewHolder) {
            PdfPreviewViewHolder pdfPreviewViewHolder = (PdfPreviewViewHolder) holder;
            // Reads from getCurrentList, the same list that getItemCount measures, so position is
            // in range for it.
            PreviewPageItem previewPageItem = (PreviewPageItem) getCurrentList().get(position);
            // The page label is formatted with the default locale, so the index is written in that
            // locale's digits; in an English locale, 3 becomes "3".
            ItemImageBinding itemImageBinding = pdfPreviewViewHolder.binding;
            ((TextView) itemImageBinding.checkLabel).setText(String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(previewPageItem.index)}, 1)));
            View view = (View) itemImageBinding.rootLayout;
            boolean selected = previewPageItem.isSelect;
            // The root, the check button and the label all take the item's selected flag, so all
            // three show the same state.
            view.setSelected(selected);
            ((ConstraintLayout) itemImageBinding.checkButton).setSelected(selected);
            ((TextView) itemImageBinding.checkLabel).setSelected(selected);
            pdfPreviewViewHolder.bindPreview(previewPageItem);
            pdfPreviewViewHolder.bindPreview(previewPageItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_preview_item, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
        // missingId is set before each lookup, so when a lookup returns null the exception names
        // exactly that view; a missing progress bar, for example, reports the progressLoading id.
        int missingId = R.id.iv_preview;
        ShapeableImageView ivPreview = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.iv_preview);
        if (ivPreview != null) {
            missingId = R.id.progressLoading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, R.id.progressLoading);
            if (progressBar != null) {
                missingId = R.id.tv_page;
                AppCompatTextView tvPage = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_page);
                if (tvPage != null) {
                    return new PdfPreviewViewHolder(this, new ItemImageBinding(constraintLayout, constraintLayout, ivPreview, progressBar, tvPage, 5), this.listener);
                }
            }
        }
        // Reached only when a required child is absent, so a layout without one of the three ids
        // fails when the row is created rather than when it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payloads this is a full rebind, which the superclass hands to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Payloads are handled one by one, so a batch holding both markers updates both the
        // selection and the bitmap; other payload values are ignored.
        Iterator iterator = payloads.iterator();
        while (iterator.hasNext()) {
            Object payload = iterator.next();
            if (Objects.equals(payload, "PAYLOAD_UPDATE_SELECTED")) {
                PreviewPageItem previewPageItem = (PreviewPageItem) getItem(position);
                // Holders of another type are skipped rather than cast, as in the full bind.
                PdfPreviewViewHolder pdfPreviewViewHolder = holder instanceof PdfPreviewViewHolder ? (PdfPreviewViewHolder) holder : null;
                if (pdfPreviewViewHolder != null) {
                    ItemImageBinding itemImageBinding = pdfPreviewViewHolder.binding;
                    View view = (View) itemImageBinding.rootLayout;
                    boolean selected = previewPageItem.isSelect;
                    view.setSelected(selected);
                    ((ConstraintLayout) itemImageBinding.checkButton).setSelected(selected);
                    ((TextView) itemImageBinding.checkLabel).setSelected(selected);
                    // A selection update also rebinds the preview, so the image follows the item
                    // at this position.
                    pdfPreviewViewHolder.bindPreview(previewPageItem);
                }
            } else if (Objects.equals(payload, "PAYLOAD_UPDATE_BITMAP")) {
                PreviewPageItem previewPageItem = (PreviewPageItem) getItem(position);
                PdfPreviewViewHolder pdfPreviewViewHolder = holder instanceof PdfPreviewViewHolder ? (PdfPreviewViewHolder) holder : null;
                if (pdfPreviewViewHolder != null) {
                    pdfPreviewViewHolder.bindPreview(previewPageItem);
                }
            }
        }
    }
}
