/*
 * Immutable value pairing a required DocumentItem with two flags and an optional workerHwp string,
 * with equals, hashCode and toString covering all four fields.
 */
package com.app.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDocument implements PdfActionResult {
    @NonNull
    public final DocumentItem documentItem;

    public final boolean isOpenFileManager;
    public final boolean isFileSample;
    public final String workerHwp;

    public OpenDocument(
            @NonNull DocumentItem documentItem,
            boolean isOpenFileManager,
            boolean isFileSample,
            @Nullable String workerHwp) {
        // Throws with the parameter name when documentItem is null, which lets hashCode call
        // documentItem.hashCode without its own check.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
        this.isOpenFileManager = isOpenFileManager;
        this.isFileSample = isFileSample;
        this.workerHwp = workerHwp;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenDocument)) return false;
        OpenDocument that = (OpenDocument) other;

        // The document is matched through areEqual and equals, the booleans directly, and
        // workerHwp also matches when both sides are null.
        if (!Intrinsics.areEqual(documentItem, that.documentItem)) return false;
        if (isOpenFileManager != that.isOpenFileManager) return false;
        if (isFileSample != that.isFileSample) return false;
        if (!Intrinsics.areEqual(workerHwp, that.workerHwp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: document hash 1, isOpenFileManager true (1231), isFileSample false (1237) and
        // null workerHwp give ((1*31+1231)*31+1237)*31 + 0 = 1251129.
        int result = (((documentItem.hashCode() * 31 + Boolean.hashCode(isOpenFileManager)) * 31)
                + Boolean.hashCode(isFileSample)) * 31;
        return result + (workerHwp == null ? 0 : workerHwp.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "OpenDocument(documentItem="
                + documentItem
                + ", isOpenFileManager="
                + isOpenFileManager
                + ", isFileSample="
                + isFileSample
                + ", workerHwp="
                + workerHwp
                + ")";
    }
}
