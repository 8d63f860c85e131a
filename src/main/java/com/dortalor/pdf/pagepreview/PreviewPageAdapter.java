/*
 * Shows paged PDF preview items as page rows, each inflated from item_p2i_page into a
 * PageViewHolder that gets the adapter's three page-number callbacks. Paging delivers the items,
 * and DIFF_CALLBACK decides per page whether a change needs a full bind or a payload. A full bind
 * stores the item in the holder, loads or clears the preview image with Glide, writes the page
 * label and applies selection. A selection payload only reapplies selection from the current
 * snapshot.
 */
package com.dortalor.pdf.pagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.banner.HomeBannerBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.domain.model.PdfPreviewItem;
import androidx.recyclerview.widget.DiffUtil;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PreviewPageAdapter extends PagingDataAdapter<PdfPreviewItem, RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onClickItem;
    public final Function1<Integer, Unit> onClickPreview;
    public final Function1<Integer, Unit> onLongPress;

    /**
     * Pages are the same item when their page numbers match, and unchanged while loaded state,
     * selection, page number and preview bitmap stay the same. A change of loaded state alone whose
     * bitmaps hash alike is sent as PAYLOAD_UPDATE_BITMAP; otherwise a change of selection as
     * PAYLOAD_UPDATE_SELECTED.
     */
    private static final DiffUtil.ItemCallback<PdfPreviewItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PdfPreviewItem>() {
        @Override
        public boolean areItemsTheSame(PdfPreviewItem oldItem, PdfPreviewItem newItem) {
            // Identity is the page number alone, so a page keeps its row and holder while its
            // bitmap or flags change.
            return oldItem.pageNumber == newItem.pageNumber;
        }

        @Override
        public boolean areContentsTheSame(PdfPreviewItem oldItem, PdfPreviewItem newItem) {
            return oldItem.isLoaded == newItem.isLoaded && oldItem.isSelected == newItem.isSelected
                    && oldItem.pageNumber == newItem.pageNumber
                    && java.util.Objects.hashCode(oldItem.previewBitmap) == java.util.Objects.hashCode(newItem.previewBitmap);
        }

        @Override
        public Object getChangePayload(PdfPreviewItem oldItem, PdfPreviewItem newItem) {
            // Example: old {loaded false, selected false, no bitmap} and new {loaded true,
            // selected false, no bitmap} give PAYLOAD_UPDATE_BITMAP. Old selected false and new
            // selected true give PAYLOAD_UPDATE_SELECTED.
            if (oldItem.isLoaded != newItem.isLoaded && oldItem.isSelected == newItem.isSelected
                    && java.util.Objects.hashCode(oldItem.previewBitmap) == java.util.Objects.hashCode(newItem.previewBitmap)) {
                return "PAYLOAD_UPDATE_BITMAP";
            }
            // A null payload, as for a changed bitmap with unchanged selection, makes RecyclerView
            // run a full bind.
            return oldItem.isSelected == newItem.isSelected ? null : "PAYLOAD_UPDATE_SELECTED";
        }
    };

    public PreviewPageAdapter(Function1<Integer, Unit> onLongPress, Function1<Integer, Unit> onClickItem, Function1<Integer, Unit> onClickPreview) {
        super(DIFF_CALLBACK);
        this.onLongPress = onLongPress;
        this.onClickItem = onClickItem;
        this.onClickPreview = onClickPreview;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        PdfPreviewItem pdfPreviewItem = getItem(position);
        // getItem gives null for a placeholder. The holder then keeps whatever it showed before,
        // including its currentItem.
        if (pdfPreviewItem == null) {
            return;
        }
        // This is set before the bitmap check, so clicks report this page even before it has an
        // image. The image is then cleared, and the index and selection show this page.
        pageViewHolder.currentItem = pdfPreviewItem;
        Bitmap bitmap = pdfPreviewItem.previewBitmap;
        if (bitmap == null) {
            // Clearing cancels any pending Glide load into the image view and removes the old
            // image, so a recycled row does not show another page.
            Glide.with(pageViewHolder.binding.tvSubTitle).clear((ShapeableImageView) pageViewHolder.binding.tvSubTitle);
            ((AppCompatTextView) pageViewHolder.binding.tvCta).setText(String.format(Locale.getDefault(), "%02d", Integer.valueOf(pdfPreviewItem.pageNumber + 1)));
            pageViewHolder.updateSelection(pdfPreviewItem);
            return;
        }
        HomeBannerBinding binding = pageViewHolder.binding;
        // The later diskCacheStrategy(NONE) overrides the DATA strategy set through apply, so this
        // in-memory bitmap is not written to Glide's disk cache. centerCrop fills the view, and
        // the cross-fade covers the image swap.
        Glide.with(((ConstraintLayout) binding.root).getContext()).as(Drawable.class).load(bitmap)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ShapeableImageView) binding.tvSubTitle);
        String pageLabel = String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(pdfPreviewItem.pageNumber + 1)}, 1));
        ((AppCompatTextView) binding.tvCta).setText(pageLabel);
        pageViewHolder.updateSelection(pdfPreviewItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p2i_page, parent, false);
        // Each required child is looked up in turn. The first missing one stops the chain, and its
        // ID is what the exception reports.
        ConstraintLayout imageRoot = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.imgRoot);
        if (imageRoot != null) {
            AppCompatImageView expandButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivExpand);
            if (expandButton != null) {
                ShapeableImageView previewImage = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.iv_img);
                if (previewImage != null) {
                    AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivSelected);
                    if (selectedIcon != null) {
                        AppCompatTextView indexText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvIndex);
                        if (indexText != null) {
                            return new PageViewHolder(new HomeBannerBinding((ConstraintLayout) itemView, imageRoot, expandButton, previewImage, selectedIcon, indexText, 3), this.onLongPress, this.onClickItem, this.onClickPreview);
                        }
                        i = R.id.tvIndex;
                    } else {
                        i = R.id.ivSelected;
                    }
                } else {
                    i = R.id.iv_img;
                }
            } else {
                i = R.id.ivExpand;
            }
        } else {
            i = R.id.imgRoot;
        }
        // The parameter i, otherwise unused, carries the missing ID. For example, if ivSelected is
        // absent, i holds R.id.ivSelected and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        // An empty payload list means a full bind; the base method forwards to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(pageViewHolder, position, payloads);
            return;
        }
        Iterator it = payloads.iterator();
        // Only PAYLOAD_UPDATE_SELECTED is acted on, so other payloads, including
        // PAYLOAD_UPDATE_BITMAP, leave the row as it is. A repeated entry just reapplies the same
        // selection.
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), "PAYLOAD_UPDATE_SELECTED")) {
                // snapshot() reads the presented list without the load hint that getItem sends. A
                // null entry, which is a placeholder, is skipped.
                PdfPreviewItem pdfPreviewItem = snapshot().get(position);
                if (pdfPreviewItem != null) {
                    pageViewHolder.updateSelection(pdfPreviewItem);
                }
            }
        }
    }
}
