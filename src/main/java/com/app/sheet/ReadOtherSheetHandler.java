/*
 * Click callbacks for the read-other options sheet, picked by caseIndex. Each receives the clicked
 * View and returns the result of a static OptionReadOtherBottomSheet helper.
 */
package com.app.sheet;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;

public final class ReadOtherSheetHandler implements Function1 {
    public final int caseIndex;
    public final OptionReadOtherBottomSheet sheet;

    public ReadOtherSheetHandler(OptionReadOtherBottomSheet optionReadOtherBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = optionReadOtherBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionReadOtherBottomSheet sheet = this.sheet;
        // Indexes 0 to 4 map in order to convert, share, go to page, rename and details; any index
        // from 5 up deletes.
        switch (this.caseIndex) {
            case 0:
                return OptionReadOtherBottomSheet.onConvertClick(sheet, (android.view.View) obj);
            case 1:
                return OptionReadOtherBottomSheet.onShareClick(sheet, (android.view.View) obj);
            case 2:
                return OptionReadOtherBottomSheet.onGoToPageClick(sheet, (android.view.View) obj);
            case 3:
                return OptionReadOtherBottomSheet.onRenameClick(sheet, (android.view.View) obj);
            case 4:
                return OptionReadOtherBottomSheet.onDetailsClick(sheet, (android.view.View) obj);
            default:
                return OptionReadOtherBottomSheet.onDeleteClick(sheet, (android.view.View) obj);
        }
    }
}
