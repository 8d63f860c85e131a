/*
 * Wraps the document produced by a split as a successful outcome, compared by that document.
 */
package com.app.splitpdf;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;

public final class SplitSuccess implements SplitResult {
    public final DocumentItem documentItem;

    public SplitSuccess(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitSuccess)) {
            return false;
        }
        SplitSuccess splitSuccess = (SplitSuccess) obj;
        // Null-safe equality on the wrapped document.
        if (!Intrinsics.areEqual(this.documentItem, splitSuccess.documentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        // A null document hashes to 0, so equal instances always have equal hashes.
        if (documentItem == null) {
            return 0;
        }
        return documentItem.hashCode();
    }

    @Override
    public final String toString() {
        return "SplitSuccess(documentItem=" + this.documentItem + ")";
    }
}
