/*
 * Immutable action value naming a target page index and a shouldTracking flag, compared field by
 * field.
 */
package com.dortalor.pdf.reader.action;

public final class GoToPage implements PdfReaderAction {
    public final int pageIndex;
    public final boolean shouldTracking;

    public GoToPage(int pageIndex, boolean shouldTracking) {
        this.pageIndex = pageIndex;
        this.shouldTracking = shouldTracking;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToPage)) {
            return false;
        }
        GoToPage goToPage = (GoToPage) other;
        // The page index is checked first, and a mismatch returns false without looking at the
        // flag.
        if (this.pageIndex != goToPage.pageIndex) {
            return false;
        }

        return this.shouldTracking == goToPage.shouldTracking;
    }

    @Override
    public final int hashCode() {

        // Example: pageIndex 3 with shouldTracking true gives 3*31 + 1231 = 1324; with false it
        // gives 93 + 1237 = 1330.
        return Boolean.hashCode(this.shouldTracking) + (Integer.hashCode(this.pageIndex) * 31);
    }

    @Override
    public final String toString() {

        return "GoToPage(pageIndex=" + this.pageIndex + ", shouldTracking=" + this.shouldTracking + ")";
    }
}
