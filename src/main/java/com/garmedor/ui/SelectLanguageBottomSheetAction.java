/*
 * A Function0 that produces a value for SelectLanguageBottomSheet, chosen by type. Type 0 calls
 * the sheet's produceOwner, and any other value calls TranslatePageSelectionFragment.produceStore
 * with the sheet.
 */
package com.garmedor.ui;

import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet;
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class SelectLanguageBottomSheetAction implements Function0 {
    // Selects which callback this instance runs.
    public final int type;
    public final SelectLanguageBottomSheet sheet;

    public SelectLanguageBottomSheetAction(SelectLanguageBottomSheet selectLanguageBottomSheet, int i) {
        this.type = i;
        this.sheet = selectLanguageBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SelectLanguageBottomSheet.produceOwner(this.sheet);
            // Any type other than 0 takes this branch.
            default:
                return TranslatePageSelectionFragment.produceStore(this.sheet);
        }
    }
}
