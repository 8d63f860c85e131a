/*
 * Click callback tied to one DocumentItem. Index 0 starts a DOCX conversion and any other index a
 * PDF conversion. Each passes the sheet, the captured item and the clicked View to a static helper
 * on OptionBottomSheet.
 */
package com.app.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;

public final class OptionSheetItemCallback implements Function1 {
    public final int caseIndex;
    public final OptionBottomSheet sheet;
    public final DocumentItem item;

    public OptionSheetItemCallback(OptionBottomSheet optionBottomSheet, DocumentItem documentItem, int i) {
        this.caseIndex = i;
        this.sheet = optionBottomSheet;
        this.item = documentItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return OptionBottomSheet.onDocxConvertClick(this.sheet, this.item, (View) obj);
            default:
                // Any index other than 0 lands here.
                return OptionBottomSheet.onPdfConvertClick(this.sheet, this.item, (View) obj);
        }
    }
}
