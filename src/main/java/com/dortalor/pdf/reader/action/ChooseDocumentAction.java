/*
 * Immutable action value wrapping a non-null PdfCoreMode; equality, hash and text form all come
 * from that one field.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.android.control.PdfCoreMode;

public final class ChooseDocumentAction implements PdfReaderAction {
    public final PdfCoreMode documentAction;

    public ChooseDocumentAction(PdfCoreMode documentAction) {
        // Null is rejected here with NullPointerException, which lets hashCode call
        // documentAction.hashCode() without a null guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentAction, "documentAction");
        this.documentAction = documentAction;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ChooseDocumentAction)) {
            return false;
        }
        ChooseDocumentAction chooseDocumentAction = (ChooseDocumentAction) other;

        // Compares by reference, so two wrappers are equal only when they hold the very same
        // PdfCoreMode instance.
        return this.documentAction == chooseDocumentAction.documentAction;
    }

    @Override
    public final int hashCode() {

        return this.documentAction.hashCode();
    }

    @Override
    public final String toString() {

        return "ChooseDocumentAction(documentAction=" + this.documentAction + ")";
    }
}
