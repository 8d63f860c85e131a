/*
 * Builds a static int table sized to the number of AcceptMode constants. Slot 4 maps to 1, and
 * slots 0, 1, 2 and 3 map to 2, 3, 4 and 5. A reader looks up a slot to get a small case number,
 * and 0 means no entry.
 */
package com.ralrono.pdfview;

import com.dortalor.android.control.PdfReaderController;

public abstract class AcceptModeSwitchMap {
    public static final int[] $SwitchMap$com$dortalor$android$control$PdfReaderController$AcceptMode;

    static {
        int[] mapping = new int[PdfReaderController.AcceptMode.values().length];
        // Each write sits in its own try. A NoSuchFieldError from reading the enum constant then
        // leaves only that slot at 0, and the rest of the table is still filled.
        try {
            PdfReaderController.AcceptMode mode = PdfReaderController.AcceptMode.Highlight;
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PdfReaderController.AcceptMode mode = PdfReaderController.AcceptMode.Highlight;
            mapping[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PdfReaderController.AcceptMode mode = PdfReaderController.AcceptMode.Highlight;
            mapping[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PdfReaderController.AcceptMode mode = PdfReaderController.AcceptMode.Highlight;
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PdfReaderController.AcceptMode mode = PdfReaderController.AcceptMode.Highlight;
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dortalor$android$control$PdfReaderController$AcceptMode = mapping;
    }
}
