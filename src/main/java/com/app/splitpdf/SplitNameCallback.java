/*
 * One Function1 takes a string for a split document and passes it, with the document and the
 * fragment, to one of two fragment methods. The constructor's argument order picks the method:
 * (document, fragment) sets type 1 for the entered file name, and (fragment, document) sets type 0
 * for the chosen split mode.
 */
package com.app.splitpdf;

import kotlin.jvm.functions.Function1;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;

public final class SplitNameCallback implements Function1 {
    public final int type;
    public final DocumentItem documentItem;
    public final SplitPdfSelectionFragment fragment;

    /**
     * Swapping these two arguments sends the string to the split-mode path instead, so the order
     * matters wherever this is built.
     */
    public SplitNameCallback(DocumentItem documentItem, SplitPdfSelectionFragment splitPdfSelectionFragment) {
        this.type = 1;
        this.documentItem = documentItem;
        this.fragment = splitPdfSelectionFragment;
    }

    public SplitNameCallback(SplitPdfSelectionFragment splitPdfSelectionFragment, DocumentItem documentItem) {
        this.type = 0;
        this.fragment = splitPdfSelectionFragment;
        this.documentItem = documentItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructors only ever set 0 or 1, so the default case is the file-name path.
        switch (this.type) {
            case 0: {
                DocumentItem documentItem = this.documentItem;
                String str = (String) obj;
                return SplitPdfSelectionFragment.onSplitModeSelected(documentItem, this.fragment, str);
            }
            default: {
                SplitPdfSelectionFragment splitPdfSelectionFragment = this.fragment;
                String str = (String) obj;
                return SplitPdfSelectionFragment.onFileNameEntered(this.documentItem, splitPdfSelectionFragment, str);
            }
        }
    }
}
