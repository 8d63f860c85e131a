/*
 * Immutable value holding a ToolResultStatus and an optional DocumentItem, with equals, hashCode
 * and toString built from both.
 */
package com.app.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockPdfResult implements PdfActionResult {
    public final ToolResultStatus status;
    public final DocumentItem documentItem;

    public UnlockPdfResult(
            @NonNull ToolResultStatus status, @Nullable DocumentItem documentItem) {
        this.status = status;
        this.documentItem = documentItem;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnlockPdfResult))
            return false;
        UnlockPdfResult that = (UnlockPdfResult) other;

        // Status must be the identical object, while the document may be null on both sides and
        // still match.
        if (status != that.status)
            return false;
        if (!Intrinsics.areEqual(documentItem, that.documentItem))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: status hash 5 with a null document gives 31*5 + 0 = 155.
        int result = status.hashCode();
        result = 31 * result + (documentItem == null ? 0 : documentItem.hashCode());
        return result;
    }

    @NonNull
    public String toString() {
        // String concatenation prints a null document as null.
        return "UnlockPdfResult(status=" + status + ", documentItem=" + documentItem + ")";
    }
}
