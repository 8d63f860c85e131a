/*
 * Holds the processImageList of the image-to-PDF screen state and compares by that list alone.
 * equals and hashCode both defer to the list, so two states with equal lists are equal and hash
 * alike.
 */
package com.app.imagetopdf;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageToPdfUiState {
    public final List processImageList;

    public ImageToPdfUiState(List processImageList) {
        Intrinsics.checkNotNullParameter(processImageList, "processImageList");
        this.processImageList = processImageList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageToPdfUiState)) return false;
        ImageToPdfUiState other = (ImageToPdfUiState) obj;
        // Intrinsics.areEqual would tolerate nulls, but the constructor already rejects a null
        // list.
        if (!Intrinsics.areEqual(this.processImageList, other.processImageList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.processImageList.hashCode();
    }

    @Override
    public String toString() {
        return "ImageToPDFUiState(processImageList=" + this.processImageList + ")";
    }

}
