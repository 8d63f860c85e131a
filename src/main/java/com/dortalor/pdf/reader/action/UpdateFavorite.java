/*
 * Immutable action value carrying the favorite state as one boolean. Two instances are equal
 * exactly when their isFavorite flags match.
 */
package com.dortalor.pdf.reader.action;

public final class UpdateFavorite implements PdfReaderAction {
    public final boolean isFavorite;

    public UpdateFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFavorite)) {
            return false;
        }

        return this.isFavorite == ((UpdateFavorite) obj).isFavorite;
    }

    @Override
    public final int hashCode() {

        // Yields 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.isFavorite);
    }

    @Override
    public final String toString() {

        return "UpdateFavorite(isFavorite=" + this.isFavorite + ")";
    }
}
