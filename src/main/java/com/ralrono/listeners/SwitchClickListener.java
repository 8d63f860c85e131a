/*
 * One click listener class serving six cases, where kind picks the handler and target and payload
 * are cast to the types that handler expects. The cases print a web view, close a dialog and
 * finish a chain task, report clicks on preview items, signatures and split pages, and forward
 * everything else to a static method. Each cast happens only at click time, so a mismatched kind
 * and object pair fails when the view is clicked, not when the listener is built.
 */
package com.ralrono.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.di.ItemClickCallback;
import com.ralrono.dialogs.ChainTask;
import com.app.splitpdf.PageSelectionFunction1;
import com.app.splitpdf.PdfPageAdapter;
import com.core.popup.BaseDialog;
import com.app.viewer.PdfPreviewAdapter;
import com.app.viewer.PdfPreviewViewHolder;
import com.rendarix.ui.SignatureViewHolder;
import com.dortalor.global.domain.model.PdfPreviewItem;
import com.dortalor.global.domain.model.Signature;
import com.inmobi.media.D7;
import com.inmobi.media.d8;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Second object for the chosen case: a web view, chain task, adapter, signature or preview
     * item, or the argument for the default branch.
     */
    public final Object payload;

    public SwitchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @java.lang.Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: com.dortalor.pdfreader.activity.PrintPdfActivity.onPrintClick((com.dortalor.pdfreader.activity.PrintPdfActivity) target, (android.webkit.WebView) payload, v); break;
            case 1: {
                Dialog dialog = (BaseDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ChainTask chainTask = (ChainTask) payload;
                Intrinsics.checkNotNullParameter(chainTask, "$chainTask");
                // The dialog is closed before the chain task finishes, so it still closes if
                // finish throws.
                dialog.dismiss();
                chainTask.finish();
                break;
            }
            case 2: {
                PdfPreviewViewHolder holder = (PdfPreviewViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                PdfPreviewAdapter adapter = (PdfPreviewAdapter) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ItemClickCallback onItemClick = holder.onItemClick;
                if (onItemClick != null) {
                    Integer position = holder.getBindingAdapterPosition();
                    // The holder may not be bound to an adapter position, for example while its
                    // item is being removed; then no item can be looked up, so the click is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Object item = adapter.itemStore.items.get(holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    onItemClick.invoke(position, item);
                }
                break;
            }
            case 3: {
                SignatureViewHolder holder = (SignatureViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Signature signature = (Signature) payload;
                Intrinsics.checkNotNullParameter(signature, "$item");
                Function1 onSignatureClick = holder.onSignatureClick;
                // The callback is optional; if none is set, the click does nothing.
                if (onSignatureClick != null) {
                    onSignatureClick.invoke(signature);
                }
                break;
            }
            case 4: {
                PdfPageAdapter adapter = (PdfPageAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                PdfPreviewItem item = (PdfPreviewItem) payload;
                PageSelectionFunction1 onPageSelected = adapter.onPageSelected;
                if (onPageSelected != null) {
                    // Only the item's page is passed on, not the item itself.
                    onPageSelected.invoke(item.page);
                }
                break;
            }
            default: d8.a((d8) target, (D7) payload, v); break;
        }
    }
}
