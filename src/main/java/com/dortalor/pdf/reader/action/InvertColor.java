/*
 * Immutable action value with one flag, isEnable. Instances are equal exactly when their flags
 * match.
 */
package com.dortalor.pdf.reader.action;

public final class InvertColor implements PdfReaderAction {
    public final boolean isEnable;

    public InvertColor(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof InvertColor)) {
            return false;
        }

        return this.isEnable == ((InvertColor) other).isEnable;
    }

    @Override
    public final int hashCode() {

        // Gives 1231 for true and 1237 for false, the same as the boxed Boolean.
        return Boolean.hashCode(this.isEnable);
    }

    @Override
    public final String toString() {

        return "InvertColor(isEnable=" + this.isEnable + ")";
    }
}
