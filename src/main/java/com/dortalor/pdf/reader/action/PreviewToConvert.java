/*
 * Immutable action value holding the DocumentItem to preview before conversion; the item may be
 * null.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.global.data.domain.model.DocumentItem;

public final class PreviewToConvert implements PdfReaderAction {
    public final DocumentItem documentItem;

    public PreviewToConvert(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewToConvert)) {
            return false;
        }

        // Delegates to DocumentItem.equals through a null-safe check: two null items are equal,
        // and a null never equals a non-null item.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.documentItem, ((PreviewToConvert) obj).documentItem);
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        // A null item hashes to 0, matching the rule that null items compare equal.
        if (documentItem == null) {
            return 0;
        }

        return documentItem.hashCode();
    }

    @Override
    public final String toString() {

        return com.app.text.StringFormatter.appendAndBuild(new StringBuilder("PreviewToConvert(documentItem="), this.documentItem, ")");
    }
}
