package com.dortalor.pdf.reader.action;

/**
 * Reader action switching edit mode on or off. Equality and hash depend only on isEditMode.
 */
public final class UpdateEditMode implements PdfReaderAction {
    public final boolean isEditMode;

    public UpdateEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateEditMode)) {
            return false;
        }

        return this.isEditMode == ((UpdateEditMode) obj).isEditMode;
    }

    @Override
    public final int hashCode() {

        return Boolean.hashCode(this.isEditMode);
    }

    @Override
    public final String toString() {

        return com.app.text.StringFormatter.appendAndBuild(new StringBuilder("UpdateEditMode(isEditMode="), this.isEditMode, ")");
    }
}
