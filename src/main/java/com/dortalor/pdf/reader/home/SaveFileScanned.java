/*
 * Event value wrapping a DocumentItem, which both equality and hashing use.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

public final class SaveFileScanned implements HomeEvent {
    public final DocumentItem documentItem;

    public SaveFileScanned(DocumentItem documentItem) {
        // The item is stored without a null check. equals copes with null through areEqual, but
        // hashCode calls documentItem.hashCode() and throws NullPointerException for a null item.
        this.documentItem = documentItem;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveFileScanned)) {
            return false;
        }
        SaveFileScanned saveFileScanned = (SaveFileScanned) other;
        return Intrinsics.areEqual(this.documentItem, saveFileScanned.documentItem);
    }

    public final int hashCode() {
        return this.documentItem.hashCode();
    }

    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("SaveFileScanned(documentItem="), this.documentItem, ")");
    }
}
