/*
 * Immutable value holding a ToolResultStatus, an optional DocumentItem and an optional password
 * string, with equals, hashCode and toString built from all three fields.
 */
package com.app.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus;
import kotlin.jvm.internal.Intrinsics;

public final class LockPdfResult implements PdfActionResult {
    public final ToolResultStatus status;
    public final DocumentItem documentItem;
    public final String password;

    public LockPdfResult(
            @NonNull ToolResultStatus status,
            @Nullable DocumentItem documentItem,
            @Nullable String password) {
        this.status = status;
        this.documentItem = documentItem;
        this.password = password;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LockPdfResult))
            return false;

        LockPdfResult that = (LockPdfResult) other;
        // Status is compared by identity with != rather than through equals.
        if (status != that.status)
            return false;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(documentItem, that.documentItem))
            return false;
        if (!Intrinsics.areEqual(password, that.password))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Status is read without a null check; a null document or password adds 0 to the hash.
        int result = status.hashCode();
        // Example: status hash 7 with null document and password gives 31*7 = 217, then 31*217 =
        // 6727.
        result = 31 * result + (documentItem == null ? 0 : documentItem.hashCode());
        result = 31 * result + (password == null ? 0 : password.hashCode());
        return result;
    }

    @NonNull
    public String toString() {
        // Null fields print as the text null through StringBuilder.append.
        return new StringBuilder("LockPdfResult(status=")
                .append(status)
                .append(", documentItem=")
                .append(documentItem)
                .append(", password=").append(password).append(")").toString();
    }
}
