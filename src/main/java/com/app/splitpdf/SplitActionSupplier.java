/*
 * One Function0 serves four suppliers for the split screen, chosen by type: 0 gives the password
 * field, 1 the file adapter, 2 the selected document, and any other value the back handling. Each
 * call returns whatever the fragment's static method returns.
 */
package com.app.splitpdf;

import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class SplitActionSupplier implements Function0 {
    public final int type;
    public final SplitPdfSelectionFragment fragment;

    public SplitActionSupplier(SplitPdfSelectionFragment splitPdfSelectionFragment, int i) {
        this.type = i;
        this.fragment = splitPdfSelectionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SplitPdfSelectionFragment.providePasswordEditText(this.fragment);
            case 1:
                return SplitPdfSelectionFragment.providePdfFileAdapter(this.fragment);
            case 2:
                return SplitPdfSelectionFragment.provideSelectedDocumentItem(this.fragment);
            // Any type other than 0, 1 or 2, negatives included, ends up here.
            default:
                return SplitPdfSelectionFragment.handleBackFromAccessory(this.fragment);
        }
    }
}
