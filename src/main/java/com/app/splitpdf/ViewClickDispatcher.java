/*
 * Click listener that sends a click to one of seven handlers chosen by an action id, first casting
 * the stored target to the type that handler expects. Case 0 repeats the page holder's click: it
 * passes on the page number of the bound item, or does nothing when no item is bound.
 */
package com.app.splitpdf;

import android.view.View;

import com.dortalor.global.domain.model.PdfPreviewItem;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.inmobi.media.E8;
import com.inmobi.media.x2;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Ids 0 to 5 each pick a handler, and any other id runs the translate cancel handler, so the
     * target must match the type for its id or onClick throws ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    PdfPreviewViewHolder holder = (PdfPreviewViewHolder) this.target;
                    // A null target fails here, before the holder's item is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    PdfPreviewItem item = holder.item;
                    if (item != null) {
                        // The page number is passed on, not the holder's adapter position.
                        Integer pageNumber = item.pageNumber;
                        holder.onClickItem.invoke(pageNumber);
                    }
                    return;
                }
            case 1:
                SummaryResultFragment.onCancelClick$lambda$11((SummaryResultFragment) this.target, view);
                return;
            case 2:
                GuideSetAppDefaultActivity.onSetupClick$lambda$4((GuideSetAppDefaultActivity) this.target, view);
                return;
            case 3:
                SelectMergePdfFragment.onOpenSettingClick$lambda$4((SelectMergePdfFragment) this.target, view);
                return;
            case 4:
                E8.a((E8) this.target, view);
                return;
            case 5:
                x2.a((x2) this.target, view);
                return;
            default:
                TranslateFragment.onCancelTranslateClicked$lambda$24((TranslateFragment) this.target, view);
                return;
        }
    }
}
