/*
 * Reads one of two values from the stored activity each time it is invoked, as a no-argument
 * Kotlin function chosen by kind.
 */
package com.ralrono.translation;

import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;

import kotlin.jvm.functions.Function0;

public final class TranslatePdfActivityProvider implements Function0 {
    // Selects which activity value this instance reads
    public final int kind;
    public final TranslatePdfActivity activity;

    public TranslatePdfActivityProvider(TranslatePdfActivity translatePdfActivity, int i) {
        this.kind = i;
        this.activity = translatePdfActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslatePdfActivity.readOpenFrom(this.activity);
            // Any kind other than 0 reads the document item instead of the open-from value.
            default:
                return TranslatePdfActivity.readDocumentItem(this.activity);
        }
    }
}
