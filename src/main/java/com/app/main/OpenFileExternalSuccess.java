/*
 * Event for a file from outside that opened successfully, pairing the document with a worker id;
 * either may be null. equals and hashCode both use the two fields, and null counts as 0 in the
 * hash.
 */
package com.app.main;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileExternalSuccess implements MainEvent {

    public final DocumentItem documentItem;

    public final String workerId;

    public OpenFileExternalSuccess(DocumentItem documentItem, String workerId) {
        this.documentItem = documentItem;
        this.workerId = workerId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFileExternalSuccess)) {
            return false;
        }
        OpenFileExternalSuccess openFileExternalSuccess = (OpenFileExternalSuccess) other;
        return Intrinsics.areEqual(this.documentItem, openFileExternalSuccess.documentItem) && Intrinsics.areEqual(this.workerId, openFileExternalSuccess.workerId);
    }

    @Override
    public final int hashCode() {
        DocumentItem documentItem = this.documentItem;
        // Document hash times 31 plus worker id hash. Example: a null document and a worker id
        // hashing to 7 give 0 * 31 + 7 = 7.
        int result = (documentItem == null ? 0 : documentItem.hashCode()) * 31;
        String workerId = this.workerId;
        return result + (workerId != null ? workerId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OpenFileExternalSuccess(documentItem=" + this.documentItem + ", workerId=" + this.workerId + ")";
    }
}
