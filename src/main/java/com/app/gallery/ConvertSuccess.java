/*
 * Success result of a conversion that carries the produced document item. Equality and hash depend
 * only on that item, and a null item hashes to 0.
 */
package com.app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;

public final class ConvertSuccess implements ConvertResult {
    public final DocumentItem documentItem;

    public ConvertSuccess(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertSuccess)) {
            return false;
        }
        ConvertSuccess convertSuccess = (ConvertSuccess) obj;
        if (!Intrinsics.areEqual(this.documentItem, convertSuccess.documentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        return documentItem == null ? 0 : documentItem.hashCode();
    }

    @Override
    public final String toString() {
        // A null item prints as "null" through string concatenation.
        return "ConvertSuccess(documentItem=" + this.documentItem + ")";
    }
}
