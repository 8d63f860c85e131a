/*
 * Carries the document produced by a successful merge as a MergeResult. Equality and hashing
 * follow the DocumentItem's own equals and hashCode, and a null item is allowed.
 */
package com.app.merge;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;

public final class MergeSuccess implements MergeResult {
    public final DocumentItem documentItem;
    public MergeSuccess(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergeSuccess)) {
            return false;
        }
        // Null-safe comparison, so two results whose items are both null are equal.
        return Intrinsics.areEqual(this.documentItem, ((MergeSuccess) obj).documentItem);
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        if (documentItem == null) {
            // Returning zero for null keeps hashCode consistent with equals.
            return 0;
        }
        return documentItem.hashCode();
    }

    @Override
    public final String toString() {
        return "MergeSuccess(documentItem=" + this.documentItem + ")";
    }
}
