/*
 * Zero-argument callbacks for the read-PDF options sheet, picked by caseIndex. Indexes 0 to 8 each
 * return the result of a static OptionReadPdfBottomSheet helper. Among them are the confirm steps
 * for rename, bookmark, go to page, merge, PDF to image, details and split. Any index from 9 up
 * hides the ad container and returns Unit.INSTANCE.
 */
package com.app.sheet;

import android.view.View;

import kotlin.Unit;
import com.dortalor.pdf.binding.OptionReadPdfBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;

import kotlin.jvm.functions.Function0;

public final class ReadPdfSheetAction implements Function0 {
    public final int caseIndex;
    public final OptionReadPdfBottomSheet sheet;

    public ReadPdfSheetAction(OptionReadPdfBottomSheet optionReadPdfBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionReadPdfBottomSheet;
    }

    @Override
    public final Object invoke() {
        OptionReadPdfBottomSheet sheet = this.sheet;
        // No index is checked here: any value above 8 falls to the default branch.
        switch (this.caseIndex) {
            case 0:
                return OptionReadPdfBottomSheet.onRenameConfirmed(sheet);
            case 1:
                return OptionReadPdfBottomSheet.createWidgetAdView(sheet);
            case 2:
                return OptionReadPdfBottomSheet.onBookmarkConfirmed(sheet);
            case 3:
                return OptionReadPdfBottomSheet.onGoToPageConfirmed(sheet);
            case 4:
                return OptionReadPdfBottomSheet.onMergeConfirmed(sheet);
            case 5:
                return OptionReadPdfBottomSheet.onPdfToImageConfirmed(sheet);
            case 6:
                return OptionReadPdfBottomSheet.onDetailConfirmed(sheet);
            case 7:
                return OptionReadPdfBottomSheet.onPasswordActionInit(sheet);
            case 8:
                return OptionReadPdfBottomSheet.onSplitConfirmed(sheet);
            default:
                View flContainerAds = ((OptionReadPdfBinding) sheet.getBinding()).flContainerAds;
                // 8 is View.GONE; the container is written only when it is not already gone, so
                // repeated calls change nothing.
                if (flContainerAds.getVisibility() != 8) {
                    flContainerAds.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
