/*
 * Event wrapping a DocumentItem that, unlike the other document events in these files, may be
 * null; equality, hash and text all derive from that item.
 */
package com.tallator.callbacks;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertSuccessAction implements DocumentEvent {
    public final DocumentItem documentItem;

    public ConvertSuccessAction(DocumentItem documentItem) {
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertSuccessAction)) {
            return false;
        }
        ConvertSuccessAction other = (ConvertSuccessAction) obj;
        // Intrinsics.areEqual treats two null items as equal, so two events with no item match.
        if (!Intrinsics.areEqual(this.documentItem, other.documentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        // A null item hashes to 0, which keeps hashCode consistent with equals.
        return documentItem == null ? 0 : documentItem.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("ConvertSuccess(documentItem="),
                this.documentItem, ")");
    }
}
