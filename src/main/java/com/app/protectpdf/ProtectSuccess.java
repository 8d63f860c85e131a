/*
 * Immutable wrapper around one non-null DocumentItem with value equality, so two instances holding
 * equal items compare equal and hash alike.
 */
package com.app.protectpdf;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectSuccess {
    public final DocumentItem documentItem;

    public ProtectSuccess(DocumentItem documentItem) {
        // A null item fails here with an exception, so documentItem is never null and hashCode can
        // call it directly.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtectSuccess)) {
            return false;
        }
        ProtectSuccess other = (ProtectSuccess) obj;
        // Delegates to DocumentItem.equals, so this equality goes only as deep as that class
        // defines it.
        if (!Intrinsics.areEqual(this.documentItem, other.documentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.documentItem.hashCode();
    }

    @Override
    public final String toString() {
        return "ProtectSuccess(documentItem=" + this.documentItem + ")";
    }
}
