/*
 * Immutable action value with an isEditMode flag; equality and hashing depend on that flag alone.
 */
package com.dortalor.pdf.reader.action;

public final class UpdateEditMode implements PdfReaderAction {
    public final boolean isEditMode;

    public UpdateEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateEditMode)) {
            return false;
        }

        return this.isEditMode == ((UpdateEditMode) other).isEditMode;
    }

    @Override
    public final int hashCode() {

        // Consistent with equals: equal flags give the same hash, 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.isEditMode);
    }

    @Override
    public final String toString() {

        return com.app.text.StringFormatter.appendAndBuild(new StringBuilder("UpdateEditMode(isEditMode="), this.isEditMode, ")");
    }
}
