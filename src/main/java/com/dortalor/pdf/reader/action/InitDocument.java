/*
 * Immutable action value carrying a DocumentItem that may be null. Equality uses the item's own
 * equals through a null-safe check.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.global.data.domain.model.DocumentItem;

public final class InitDocument implements PdfReaderAction {
    public final DocumentItem documentItem;

    public InitDocument(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitDocument)) {
            return false;
        }

        // areEqual counts two null items as equal, so two InitDocument(null) values are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.documentItem, ((InitDocument) obj).documentItem);
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        // A null item hashes to 0, which keeps hashCode consistent with the null-safe equals.
        if (documentItem == null) {
            return 0;
        }

        return documentItem.hashCode();
    }

    @Override
    public final String toString() {

        return com.app.text.StringFormatter.appendAndBuild(new StringBuilder("InitDocument(documentItem="), this.documentItem, ")");
    }
}
