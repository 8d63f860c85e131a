/*
 * Holds one page thumbnail row and turns clicks and long clicks on its root into callbacks that
 * carry the page number of the current item. bind copies the item's selection flag onto the root,
 * the check button and the check label so that all three show the state. The item field has to be
 * assigned by the caller, because bind does not store its argument.
 */
package com.app.splitpdf;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dortalor.global.domain.model.PdfPreviewItem;

public final class PdfPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;
    public final Function1<Integer, Unit> onClickItem;
    public final Function1<Integer, Unit> onLongPress;
    public final PdfPageAdapter owner;
    /**
     * Read by both listeners when they fire; bind only reads its argument and never assigns this
     * field.
     */
    public PdfPreviewItem item;

    /**
     * Both callbacks are checked for null, so a missing one fails at construction rather than on
     * the first click.
     */
    public PdfPreviewViewHolder(PdfPageAdapter pdfPageAdapter, ItemImageBinding itemImageBinding, Function1<Integer, Unit> onLongPress, Function1<Integer, Unit> onClickItem) {
        super(itemImageBinding.rootLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.owner = pdfPageAdapter;
        this.binding = itemImageBinding;
        this.onLongPress = onLongPress;
        this.onClickItem = onClickItem;
        itemImageBinding.rootLayout.setOnLongClickListener(v -> {
            // Always consumed, so no click follows the long press.
            if (item != null) {
                this.onLongPress.invoke(item.pageNumber);
            }
            return true;
        });
        itemImageBinding.rootLayout.setOnClickListener(v -> {
            // Clicks before an item is set are ignored; the page number is passed, not the position.
            if (item != null) {
                this.onClickItem.invoke(item.pageNumber);
            }
        });
    }

    /**
     * The same selected flag goes to all three views so they change look together, and the
     * argument must not be null.
     */
    public final void bind(PdfPreviewItem pdfPreviewItem) {
        ItemImageBinding itemImageBinding = this.binding;
        itemImageBinding.rootLayout.setSelected(pdfPreviewItem.isSelected);
        ((AppCompatImageView) itemImageBinding.checkButton).setSelected(pdfPreviewItem.isSelected);
        itemImageBinding.checkLabel.setSelected(pdfPreviewItem.isSelected);
    }
}
