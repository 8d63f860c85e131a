/*
 * Immutable state for the unlock-PDF list screen: a search flag, a loading flag and the unlocked
 * PDF list, compared by value over all three. UnlockPdfCollector reads searchMode and isLoading
 * from emitted states, and the list from the view model's current state.
 */
package com.ralrono.unlockpdf;

import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnlockPdfUiState {
    public final boolean searchMode;
    public final boolean isLoading;
    public final List listPdfUnlocked;

    /**
     * The constructor takes list, searchMode, isLoading, an order that differs from the fields;
     * null lists are rejected.
     */
    public UnlockPdfUiState(List listPdfUnlocked, boolean searchMode, boolean isLoading) {
        Intrinsics.checkNotNullParameter(listPdfUnlocked, "listPdfUnlocked");
        this.searchMode = searchMode;
        this.isLoading = isLoading;
        this.listPdfUnlocked = listPdfUnlocked;
    }

    // Bits 1, 2 and 4 of the mask keep the current value; without bit 2 isLoading becomes false
    public static UnlockPdfUiState copy$default(UnlockPdfUiState unlockPdfUiState, boolean z, List list, int i) {
        if ((i & 1) != 0) {
            z = unlockPdfUiState.searchMode;
        }
        // A cleared bit 2 takes no parameter and forces isLoading to false. For example, mask 5
        // keeps searchMode and the list but resets loading, and mask 1 with a new list swaps the
        // list and also clears loading.
        boolean z2 = (i & 2) != 0 ? unlockPdfUiState.isLoading : false;
        if ((i & 4) != 0) {
            list = unlockPdfUiState.listPdfUnlocked;
        }
        unlockPdfUiState.getClass();
        Intrinsics.checkNotNullParameter(list, "listPdfUnlocked");
        return new UnlockPdfUiState(list, z, z2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnlockPdfUiState)) return false;

        UnlockPdfUiState that = (UnlockPdfUiState) other;

        boolean searchMode = that.searchMode;
        if (this.searchMode != searchMode) return false;
        if (this.isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(this.listPdfUnlocked, that.listPdfUnlocked)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The flags are mixed through HashCombiner and the list hash is added, which keeps
        // hashCode consistent with equals.
        return this.listPdfUnlocked.hashCode() + HashCombiner.combine(Boolean.hashCode(this.searchMode) * 31, 31, this.isLoading);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnlockPdfUiState(searchMode=");
        sb.append(this.searchMode);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", listPdfUnlocked=");
        sb.append(this.listPdfUnlocked);
        sb.append(")");
        return sb.toString();
    }
}
