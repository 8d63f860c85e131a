/*
 * Routes clicks on a page row to the owning holder's callbacks, chosen by the kind fixed at
 * construction. Kind 0 sends the bound page number to onClickItem, and any other kind sends it to
 * onClickPreview. The holder's currentItem is read on each click, so the listener follows whatever
 * item was bound last.
 */
package com.dortalor.pdf.pagepreview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.PdfPreviewItem;

public final class PageItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PageViewHolder holder;

    public PageItemClickListener(PageViewHolder pageViewHolder, int kind) {
        this.kind = kind;
        this.holder = pageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageViewHolder pageViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(pageViewHolder, "this$0");
                // Nothing is reported while the holder has no bound item, such as before its first
                // bind.
                PdfPreviewItem pdfPreviewItem = pageViewHolder.currentItem;
                if (pdfPreviewItem != null) {
                    pageViewHolder.onClickItem.invoke(pdfPreviewItem.pageNumber);
                    return;
                }
                return;
            default:
                PageViewHolder previewHolder = this.holder;
                Intrinsics.checkNotNullParameter(previewHolder, "this$0");
                PdfPreviewItem previewItem = previewHolder.currentItem;
                if (previewItem != null) {
                    previewHolder.onClickPreview.invoke(previewItem.pageNumber);
                    return;
                }
                return;
        }
    }
}
