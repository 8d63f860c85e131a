/*
 * One-argument callbacks for the general options sheet, picked by caseIndex. Indexes 2 to 12 are
 * click handlers that receive the clicked View, while 0, 1 and 13 to 15 receive a DocumentItem.
 * Each of these delegates to a static helper on OptionBottomSheet and returns its result. Any
 * index above 15 wraps the DocumentItem in a PdfConvertAction and hands it to the sheet's
 * openInterAds.
 */
package com.app.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.PdfConvertAction;

public final class OptionSheetHandler implements Function1 {
    /**
     * Must match the argument type that the chosen branch casts to, View or DocumentItem, or the
     * cast throws ClassCastException.
     */
    public final int caseIndex;
    public final OptionBottomSheet sheet;

    public OptionSheetHandler(OptionBottomSheet optionBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionBottomSheet sheet = this.sheet;
        switch (this.caseIndex) {
            case 0:
                return OptionBottomSheet.printWithStoredPassword(sheet, (DocumentItem) obj);
            case 1:
                return OptionBottomSheet.openSplitAfterAds(sheet, (DocumentItem) obj);
            case 2:
                return OptionBottomSheet.onDocumentOptionsClick(sheet, (View) obj);
            case 3:
                return OptionBottomSheet.onCopyPathClick(sheet, (View) obj);
            case 4:
                return OptionBottomSheet.onCopyLinkClick(sheet, (View) obj);
            case 5:
                return OptionBottomSheet.onOpenRecentlyClick(sheet, (View) obj);
            case 6:
                return OptionBottomSheet.onPdfToImageClick(sheet, (View) obj);
            case 7:
                return OptionBottomSheet.onSplitPdfClick(sheet, (View) obj);
            case 8:
                return OptionBottomSheet.showRenameDialog(sheet, (View) obj);
            case 9:
                return OptionBottomSheet.onShareClick(sheet, (View) obj);
            case 10:
                return OptionBottomSheet.onDetailsClick(sheet, (View) obj);
            case 11:
                return OptionBottomSheet.onDeleteClick(sheet, (View) obj);
            case 12:
                return OptionBottomSheet.onPrintClick(sheet, (View) obj);
            case 13:
                return OptionBottomSheet.openPdfToImageAfterAds(sheet, (DocumentItem) obj);
            case 14:
                return OptionBottomSheet.copyDocumentPath(sheet, (DocumentItem) obj);
            case 15:
                return OptionBottomSheet.copyDocumentLink(sheet, (DocumentItem) obj);
            // Unlike the other branches, which return the helper's value, this one always returns
            // Unit.INSTANCE after handing the action to openInterAds.
            default:
                DocumentItem documentItem = (DocumentItem) obj;
                sheet.openInterAds(new PdfConvertAction(sheet, documentItem));
                return Unit.INSTANCE;
        }
    }
}
