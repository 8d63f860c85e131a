/*
 * Immutable search-mode flag for the protect-PDF screen, which ProtectPdfStateCollector reads to
 * show or hide the search toolbar.
 */
package com.app.protectpdf;

public final class ProtectPdfUiState {
    public final boolean searchMode;

    public ProtectPdfUiState(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtectPdfUiState)) {
            return false;
        }
        ProtectPdfUiState other = (ProtectPdfUiState) obj;
        // Equality and hash use only searchMode, so two instances with the same flag count as the
        // same state.
        return this.searchMode == other.searchMode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.searchMode);
    }

    @Override
    public final String toString() {
        return "ProtectPdfUiState(searchMode=" + this.searchMode + ")";
    }
}
