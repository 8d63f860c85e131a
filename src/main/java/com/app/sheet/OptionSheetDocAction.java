/*
 * Deferred action on the general options sheet for one DocumentItem captured at construction.
 * Index 0 starts splitting the PDF, and any other index opens PDF to image. The helper's result is
 * returned as it is.
 */
package com.app.sheet;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;

import kotlin.jvm.functions.Function0;

public final class OptionSheetDocAction implements Function0 {
    public final int caseIndex;
    public final OptionBottomSheet sheet;
    /**
     * Passed to the helper as captured, with no check made here.
     */
    public final DocumentItem item;

    public OptionSheetDocAction(OptionBottomSheet optionBottomSheet, DocumentItem documentItem, int i) {
        this.caseIndex = i;
        this.sheet = optionBottomSheet;
        this.item = documentItem;
    }

    @Override
    public final Object invoke() {
        OptionBottomSheet optionBottomSheet = this.sheet;
        switch (this.caseIndex) {
            case 0:
                return OptionBottomSheet.startSplitPdf(optionBottomSheet, this.item);
            default:
                return OptionBottomSheet.openPdfToImage(optionBottomSheet, this.item);
        }
    }
}
