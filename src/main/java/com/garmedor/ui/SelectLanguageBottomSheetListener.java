/*
 * A Function1 for SelectLanguageBottomSheet chosen by type. Type 0 handles the close click with a
 * View argument, and every other type handles a language item click with a Language argument.
 */
package com.garmedor.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.app.language.Language;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet;

public final class SelectLanguageBottomSheetListener implements Function1 {
    // Selects which sheet callback this instance runs.
    public final int type;
    public final SelectLanguageBottomSheet sheet;

    public SelectLanguageBottomSheetListener(SelectLanguageBottomSheet selectLanguageBottomSheet, int i) {
        this.type = i;
        this.sheet = selectLanguageBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SelectLanguageBottomSheet.onCloseClick(this.sheet, (View) obj);
            // Any type other than 0 casts the argument to Language.
            default:
                return SelectLanguageBottomSheet.onLanguageItemClick(this.sheet, (Language) obj);
        }
    }
}
