/*
 * Shows PDF pages from a paging source as selectable thumbnails in a RecyclerView.
 * onCreateViewHolder inflates the page item layout, checks each required child view, and gives the
 * holder a binding plus the selection and preview callbacks. A full bind sets the select button,
 * page label and image, then hands off to the holder's bind. A partial bind with the
 * selected-state payload only rebinds that holder from the current snapshot.
 */
package com.app.splitpdf;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.PdfPreviewItem;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PdfPageAdapter extends PagingDataAdapter<PdfPreviewItem, RecyclerView.ViewHolder> {

    /**
     * Handed to each new holder together with previewListener; the adapter does not call either
     * one itself.
     */
    public final Function1<Integer, Unit> selectionListener;
    public final Function1<Integer, Unit> previewListener;
    /**
     * Called with the page number when the select button is tapped; it may be null, and then taps
     * do nothing.
     */
    public final Function1<Integer, Unit> pageListener;
    /**
     * Read on every full bind to set the select button's visibility.
     */
    public final boolean showSelectButton;

    public PdfPageAdapter(Function1<List<PdfPreviewItem>, Unit> pagesListener, Function1<Integer, Unit> selectionListener, Function1<Integer, Unit> previewListener, Function1<Integer, Unit> pageListener, boolean showSelectButton) {
        // The diff callback compares old and new items, so paging updates rebind only the pages
        // that changed.
        super(new ItemDiffCallback(7));
        this.selectionListener = selectionListener;
        this.previewListener = previewListener;
        this.pageListener = pageListener;
        this.showSelectButton = showSelectButton;
    }

    /**
     * Full bind. A null item leaves the holder untouched. A null preview bitmap clears the image
     * and still shows this page's label and selection.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes onCreateViewHolder made every holder; any other holder type throws
        // ClassCastException.
        PdfPreviewViewHolder pdfPreviewViewHolder = (PdfPreviewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pdfPreviewViewHolder, "holder");
        // getItem also tells paging which position is in use, which can start loading of nearby
        // pages.
        PdfPreviewItem pdfPreviewItem = getItem(position);
        if (pdfPreviewItem != null) {
            ItemImageBinding binding = pdfPreviewViewHolder.binding;
            View selectButton = (AppCompatImageView) binding.checkButton;
            Intrinsics.checkNotNull(selectButton);
            PdfPageAdapter adapter = pdfPreviewViewHolder.owner;
            // A hidden select button is GONE and takes no space.
            selectButton.setVisibility(adapter.showSelectButton ? View.VISIBLE : View.GONE);
            // A new listener replaces the one set for the holder's previous item and captures this
            // item, so a recycled holder reports the page it now shows.
            selectButton.setOnClickListener(v -> {
                if (adapter.pageListener != null) {
                    adapter.pageListener.invoke(pdfPreviewItem.pageNumber);
                }
            });
            // The holder's current item is set before either image branch calls bind.
            pdfPreviewViewHolder.item = pdfPreviewItem;
            Bitmap bitmap = pdfPreviewItem.previewBitmap;
            if (bitmap != null) {
                AppCompatImageView ivPdfPage = (AppCompatImageView) binding.containerView;
                Intrinsics.checkNotNullExpressionValue(ivPdfPage, "ivPdfPage");
                ivPdfPage.setImageBitmap(bitmap);
                ivPdfPage.setSelected(pdfPreviewItem.isSelected);
                String pageFormat = "%02d";
                // Page numbers are zero-based, so one is added: page 0 shows as 01, page 9 as 10,
                // and page 99 as 100, because %02d only pads to a minimum width of two.
                Object[] formatArgs = {Integer.valueOf(pdfPreviewItem.pageNumber + 1)};
                // Formatting uses the default locale, so the digits follow that locale's digit
                // set.
                String pageLabel = String.format(Locale.getDefault(), pageFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                binding.checkLabel.setText(pageLabel);
                pdfPreviewViewHolder.bind(pdfPreviewItem);
            } else {
                ((AppCompatImageView) binding.containerView).setImageDrawable(null);
                binding.checkLabel.setText(String.format(Locale.getDefault(), "%02d", pdfPreviewItem.pageNumber + 1));
                pdfPreviewViewHolder.bind(pdfPreviewItem);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        PdfPreviewViewHolder pdfPreviewViewHolder = (PdfPreviewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pdfPreviewViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty list means a full rebind; RecyclerView's base method passes it on to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(pdfPreviewViewHolder, position, payloads);
            return;
        }
        // Only the selected-state payload does any work; other payloads are ignored and no full
        // bind runs. A list that holds that payload twice calls bind twice.
        for (Object payload : payloads) {
            if (Intrinsics.areEqual(payload, "PAYLOAD_UPDATE_SELECTED")) {
                // Reads the current snapshot instead of calling getItem, so a selection refresh
                // does not count as a paging access; a null entry is skipped.
                PdfPreviewItem pdfPreviewItem = snapshot().get(position);
                if (pdfPreviewItem != null) {
                    pdfPreviewViewHolder.bind(pdfPreviewItem);
                }
            }
        }
    }

    /**
     * Each required view is looked up in turn. missingId always holds the id being checked, so the
     * exception names the first one missing. For example, a layout without tvPageNumber reports
     * that id.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_page_selection, parent, false);
        int missingId = R.id.btnSelect;
        AppCompatImageView btnSelect = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.btnSelect);
        if (btnSelect != null) {
            missingId = R.id.clItemContainer;
            CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, R.id.clItemContainer);
            if (cardView != null) {
                missingId = R.id.ivPagePreview;
                AppCompatImageView ivPagePreview = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivPagePreview);
                if (ivPagePreview != null) {
                    missingId = R.id.ivPdfPage;
                    AppCompatImageView ivPdfPage = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivPdfPage);
                    if (ivPdfPage != null) {
                        missingId = R.id.space;
                        Space space = (Space) ViewBindings.findChildViewById(itemView, R.id.space);
                        if (space != null) {
                            missingId = R.id.tvPageNumber;
                            AppCompatTextView tvPageNumber = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvPageNumber);
                            if (tvPageNumber != null) {
                                // All required views exist, so the holder gets a binding over
                                // them, this adapter as its owner, and the selection and preview
                                // callbacks.
                                return new PdfPreviewViewHolder(this, new ItemImageBinding((ConstraintLayout) itemView, btnSelect, ivPagePreview, ivPdfPage, tvPageNumber, 3), this.selectionListener, this.previewListener);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName gives the full package:type/name
        // form of that id.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
