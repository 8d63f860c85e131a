/*
 * Event value wrapping one non-null DocumentItem. Two events are equal exactly when their items
 * are equal by DocumentItem.equals, and the event's hash code is the item's own.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

public final class OpenFileFromFileManagerSuccess implements HomeEvent {
    public final DocumentItem documentItem;

    public OpenFileFromFileManagerSuccess(DocumentItem documentItem) {
        // A null item throws here, so hashCode can call the item's hashCode without a null guard.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFileFromFileManagerSuccess)) {
            return false;
        }
        OpenFileFromFileManagerSuccess openFileFromFileManagerSuccess = (OpenFileFromFileManagerSuccess) other;
        // Delegates to DocumentItem.equals, so the event's equality is whatever that class
        // defines.
        return Intrinsics.areEqual(this.documentItem, openFileFromFileManagerSuccess.documentItem);
    }

    public final int hashCode() {
        return this.documentItem.hashCode();
    }

    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("OpenFileFromFileManagerSuccess(documentItem="), this.documentItem, ")");
    }
}
