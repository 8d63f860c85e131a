/*
 * Passes a String from a callback, together with the flag fixed at construction, to the sheet's
 * password-entry helper.
 */
package com.app.sheet;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;

public final class ReadPdfStringHandler implements Function1 {
    public final boolean flag;
    public final OptionReadPdfBottomSheet sheet;

    public ReadPdfStringHandler(OptionReadPdfBottomSheet optionReadPdfBottomSheet, boolean z) {
        this.flag = z;
        this.sheet = optionReadPdfBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionReadPdfBottomSheet optionReadPdfBottomSheet = this.sheet;
        // The arguments go in the order flag, sheet, text; a non-String argument throws
        // ClassCastException.
        return OptionReadPdfBottomSheet.onPasswordEntered(this.flag, optionReadPdfBottomSheet, (String) obj);
    }
}
