/*
 * Immutable value pairing an optional OptionBottomSheet with an isFavorite flag, with equals,
 * hashCode and toString built from both.
 */
package com.app.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFavorite implements PdfActionResult {
    @Nullable
    public final OptionBottomSheet optionBottomSheet;
    public final boolean isFavorite;

    public UpdateFavorite(@Nullable OptionBottomSheet optionBottomSheet, boolean isFavorite) {
        this.optionBottomSheet = optionBottomSheet;
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UpdateFavorite))
            return false;

        UpdateFavorite that = (UpdateFavorite) other;
        // Equal only when the sheets match through areEqual, where two nulls count as equal, and
        // the flags are the same.
        if (Intrinsics.areEqual(optionBottomSheet, that.optionBottomSheet)
                && isFavorite == that.isFavorite) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null sheet with isFavorite true gives 0*31 + 1231 = 1231, and with false
        // gives 1237.
        int result = (optionBottomSheet == null ? 0 : optionBottomSheet.hashCode()) * 31;
        return result + Boolean.hashCode(isFavorite);
    }

    @NonNull
    public String toString() {
        // The sheet prints through its own toString, or as null.
        return "UpdateFavorite(optionBottomSheet="
                + optionBottomSheet
                + ", isFavorite="
                + isFavorite
                + ")";
    }
}
