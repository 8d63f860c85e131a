/*
 * Wraps one DocumentItem as the valid case of DocumentState, with equality and hash taken only
 * from that item; it differs from a DocumentLocked holding the same item only by its type.
 */
package com.ralrono.pdftoimage;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentValid implements DocumentState {
    public final DocumentItem documentItem;

    public DocumentValid(DocumentItem documentItem) {
        // Throws at construction when the item is null, which keeps later uses of the field free
        // of null checks.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentValid)) return false;

        DocumentValid that = (DocumentValid) other;

        if (!Intrinsics.areEqual(documentItem, that.documentItem)) return false;
        return true;
    }

    @Override 
    public final int hashCode() {
        return documentItem.hashCode();
    }

    @Override 
    public final String toString() {
        return "DocumentValid(documentItem=" + documentItem + ")";
    }
}
