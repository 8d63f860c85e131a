/*
 * Immutable action value carrying one flag, shouldShow. Two instances are equal and hash alike
 * exactly when their flags match.
 */
package com.dortalor.pdf.reader.action;

public final class CheckTutorial implements PdfReaderAction {
    public final boolean shouldShow;

    public CheckTutorial(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckTutorial)) {
            return false;
        }
        CheckTutorial checkTutorial = (CheckTutorial) obj;

        return this.shouldShow == checkTutorial.shouldShow;
    }

    @Override
    public final int hashCode() {

        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.shouldShow);
    }

    @Override
    public final String toString() {

        return "CheckTutorial(shouldShow=" + this.shouldShow + ")";
    }
}
