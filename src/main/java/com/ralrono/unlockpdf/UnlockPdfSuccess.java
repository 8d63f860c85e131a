/*
 * Wraps one DocumentItem as a success value, with equality and hash taken from that item alone;
 * its toString prints the short name Success.
 */
package com.ralrono.unlockpdf;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockPdfSuccess {
    public final DocumentItem documentItem;

    public UnlockPdfSuccess(DocumentItem documentItem) {
        // Null items are rejected up front, so later uses of the field need no null checks.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnlockPdfSuccess)) return false;

        UnlockPdfSuccess that = (UnlockPdfSuccess) other;

        if (!Intrinsics.areEqual(documentItem, that.documentItem)) return false;
        return true;
    }

    @Override 
    public final int hashCode() {
        return documentItem.hashCode();
    }

    @Override 
    public final String toString() {
        return "Success(documentItem=" + documentItem + ")";
    }
}
