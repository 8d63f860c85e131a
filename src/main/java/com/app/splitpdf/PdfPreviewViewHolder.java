package com.app.splitpdf;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.pagepreview.PageItemLongClickListener;
import com.dortalor.global.domain.model.PdfPreviewItem;

public final class PdfPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;
    public final PageSelectionFunction1 onClickItem;
    public final PageSelectionFunction1 onLongPress;
    public final PdfPageAdapter owner;
    public PdfPreviewItem item;

    public PdfPreviewViewHolder(PdfPageAdapter pdfPageAdapter, ItemImageBinding itemImageBinding, PageSelectionFunction1 onLongPress, PageSelectionFunction1 onClickItem) {
        super(itemImageBinding.rootLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.owner = pdfPageAdapter;
        this.binding = itemImageBinding;
        this.onLongPress = onLongPress;
        this.onClickItem = onClickItem;
        // Listeners are attached once per holder, not on every bind; the click listener reads item
        // when the click happens.
        itemImageBinding.rootLayout.setOnLongClickListener(new PageItemLongClickListener(this, 1));
        itemImageBinding.rootLayout.setOnClickListener(new ViewClickDispatcher(this, 0));
    }

    /**
     * All three views take the same isSelected value, so the row, check button and label stay in
     * step.
     */
    public final void bind(PdfPreviewItem pdfPreviewItem) {
        ItemImageBinding itemImageBinding = this.binding;
        itemImageBinding.rootLayout.setSelected(pdfPreviewItem.isSelected);
        ((AppCompatImageView) itemImageBinding.checkButton).setSelected(pdfPreviewItem.isSelected);
        itemImageBinding.checkLabel.setSelected(pdfPreviewItem.isSelected);
    }
}
