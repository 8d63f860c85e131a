/*
 * One-argument callbacks for the read-PDF options sheet, picked by caseIndex, each returning the
 * result of a static OptionReadPdfBottomSheet helper. Every index except 9 is a click handler for
 * a sheet row, such as colour inversion, auto scroll, rename, print, merge, split, password or
 * view settings, and receives the clicked View. Index 9 instead receives the page number chosen
 * for go to page.
 */
package com.app.sheet;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;

public final class ReadPdfSheetHandler implements Function1 {
    public final int caseIndex;
    public final OptionReadPdfBottomSheet sheet;

    public ReadPdfSheetHandler(OptionReadPdfBottomSheet optionReadPdfBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionReadPdfBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionReadPdfBottomSheet sheet = this.sheet;
        // Indexes 0 to 8 and 10 to 12 expect a View, and the argument is cast without a check.
        switch (this.caseIndex) {
            case 0:
                return OptionReadPdfBottomSheet.onColorInversionClick(sheet, (android.view.View) obj);
            case 1:
                return OptionReadPdfBottomSheet.onAutoScrollClick(sheet, (android.view.View) obj);
            case 2:
                return OptionReadPdfBottomSheet.onGoToPageClick(sheet, (android.view.View) obj);
            case 3:
                return OptionReadPdfBottomSheet.onRenameClick(sheet, (android.view.View) obj);
            case 4:
                return OptionReadPdfBottomSheet.onDetailClick(sheet, (android.view.View) obj);
            case 5:
                return OptionReadPdfBottomSheet.onPrintClick(sheet, (android.view.View) obj);
            case 6:
                return OptionReadPdfBottomSheet.onMergeClick(sheet, (android.view.View) obj);
            case 7:
                return OptionReadPdfBottomSheet.onSplitClick(sheet, (android.view.View) obj);
            case 8:
                return OptionReadPdfBottomSheet.onPasswordClick(sheet, (android.view.View) obj);
            case 9:
                // Needs a non-null Integer; null fails on unboxing, and a View here throws
                // ClassCastException.
                int intValue = ((Integer) obj).intValue();
                return OptionReadPdfBottomSheet.onGoToPageSelected(sheet, intValue);
            case 10:
                return OptionReadPdfBottomSheet.onViewSettingClick(sheet, (android.view.View) obj);
            case 11:
                return OptionReadPdfBottomSheet.onSetAppDefaultClick(sheet, (android.view.View) obj);
            case 12:
                return OptionReadPdfBottomSheet.onPdfToImageClick(sheet, (android.view.View) obj);
            // Any index from 13 up opens the bookmark click handler.
            default:
                return OptionReadPdfBottomSheet.onBookmarkClick(sheet, (android.view.View) obj);
        }
    }
}
