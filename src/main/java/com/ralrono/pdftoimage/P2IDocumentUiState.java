/*
 * Immutable screen state for PDF-to-image document selection: loading and search flags plus the
 * item list, compared by value over all three fields. copy$default builds a changed copy from a
 * bit mask. hashCode mixes the two flags through HashCombiner and then adds the list hash.
 */
package com.ralrono.pdftoimage;

import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class P2IDocumentUiState {
    public final boolean isLoading;
    public final boolean searchMode;
    public final List listItem;

    public P2IDocumentUiState(List listItem, boolean isLoading, boolean searchMode) {
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        this.isLoading = isLoading;
        this.searchMode = searchMode;
        this.listItem = listItem;
    }

    // Bits 2 and 4 of the mask keep the current searchMode and listItem; isLoading is always kept
    public static P2IDocumentUiState copy$default(P2IDocumentUiState p2IDocumentUiState, boolean z, List list, int i) {
        // There is no parameter for isLoading, so a copy made here never changes the loading flag.
        // For example, mask 4 with z true gives searchMode true, the same list and the same
        // isLoading.
        boolean isLoading = p2IDocumentUiState.isLoading;
        if ((i & 2) != 0) {
            z = p2IDocumentUiState.searchMode;
        }
        if ((i & 4) != 0) {
            list = p2IDocumentUiState.listItem;
        }
        p2IDocumentUiState.getClass();
        Intrinsics.checkNotNullParameter(list, "listItem");
        return new P2IDocumentUiState(list, isLoading, z);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof P2IDocumentUiState)) return false;

        P2IDocumentUiState that = (P2IDocumentUiState) other;

        boolean isLoading = that.isLoading;
        if (this.isLoading != isLoading) return false;
        if (this.searchMode != that.searchMode) return false;
        if (!Intrinsics.areEqual(this.listItem, that.listItem)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The list hash is added to the combined flags; equal states therefore give equal hashes,
        // matching equals.
        return this.listItem.hashCode() + HashCombiner.combine(Boolean.hashCode(this.isLoading) * 31, 31, this.searchMode);
    }

    @Override
    public final String toString() {
        boolean z = this.searchMode;
        StringBuilder sb = new StringBuilder("P2IDocumentUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", searchMode=");
        sb.append(z);
        sb.append(", listItem=");
        sb.append(this.listItem);
        sb.append(")");
        return sb.toString();
    }
}
