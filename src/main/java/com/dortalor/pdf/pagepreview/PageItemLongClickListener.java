/*
 * Handles long presses for two holder types, picked by kind. Kind 0 casts the holder to
 * PageViewHolder and reads currentItem; any other kind casts it to PdfPreviewViewHolder and reads
 * item. Either path then sends the page number to that holder's onLongPress. Every press is
 * reported as consumed, whether or not an item is bound.
 */
package com.dortalor.pdf.pagepreview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.splitpdf.PdfPreviewViewHolder;
import com.dortalor.global.domain.model.PdfPreviewItem;

public final class PageItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public PageItemLongClickListener(RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                PageViewHolder this$0 = (PageViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PdfPreviewItem pdfPreviewItem = this$0.currentItem;
                if (pdfPreviewItem != null) {
                    this$0.onLongPress.invoke(pdfPreviewItem.pageNumber);
                    return true;
                }
                return true;
            default:
                // A non-zero kind requires a PdfPreviewViewHolder; any other holder fails this
                // cast with ClassCastException.
                PdfPreviewViewHolder this$02 = (PdfPreviewViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PdfPreviewItem previewItem = this$02.item;
                if (previewItem != null) {
                    this$02.onLongPress.invoke(previewItem.pageNumber);
                    return true;
                }
                return true;
        }
    }
}
