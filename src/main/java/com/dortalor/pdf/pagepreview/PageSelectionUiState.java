/*
 * Immutable state of the page-selection screen: a loading flag, an optional preview item and the
 * selected page positions, compared by value in equals and hashCode. copy builds a new state from
 * an old one, with a mask choosing which fields keep their old values.
 */
package com.dortalor.pdf.pagepreview;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.PdfPreviewItem;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Trạng thái UI của màn hình P2I Page Selection.
 */
public final class PageSelectionUiState {

    public final boolean isLoading;
    public final PdfPreviewItem previewItem;
    public final List selectedPositions;

    // --- Constructors ---

    /**
     * Trạng thái mặc định: isLoading = false, previewItem = null, selectedPosition = emptyList().
     */
    public PageSelectionUiState() {
        // The default uses an empty list, not null, so readers can call isEmpty and size, and
        // hashCode works.
        this(false, null, EmptyList.INSTANCE);
    }

    public PageSelectionUiState(boolean loading, PdfPreviewItem item, List listPosition) {
        this.isLoading = loading;
        this.previewItem = item;
        this.selectedPositions = listPosition;
    }

    /**
     * Tạo một bản sao của trạng thái. isLoading luôn giữ nguyên; bit 2 của mask giữ nguyên
     * previewItem cũ, bit 4 giữ nguyên danh sách vị trí đã chọn cũ.
     */
    public static PageSelectionUiState copy(PageSelectionUiState originalState,
                                            PdfPreviewItem newItem,
                                            List newListPosition,
                                            int mask) {

        boolean finalIsLoading = originalState.isLoading;

        // Worked masks: 6 keeps both old fields, 2 keeps the old item but takes newListPosition,
        // and 0 takes both new values. A set bit ignores the matching argument.
        if ((mask & 2) != 0) {
            newItem = originalState.previewItem;
        }
        if ((mask & 4) != 0) {
            newListPosition = originalState.selectedPositions;
        }

        return new PageSelectionUiState(finalIsLoading, newItem, newListPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageSelectionUiState)) return false;

        PageSelectionUiState other = (PageSelectionUiState) obj;

        if (this.isLoading != other.isLoading) return false;

        if (!Intrinsics.areEqual(this.previewItem, other.previewItem)) return false;

        if (!Intrinsics.areEqual(this.selectedPositions, other.selectedPositions)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isLoading);
        // A null preview item adds 0. For the default state, Boolean.hashCode(false) is 1237 and
        // an empty list hashes to 1, giving (1237 * 31 + 0) * 31 + 1 = 1188758.
        result = result * 31 + (this.previewItem == null ? 0 : this.previewItem.hashCode());
        result = result * 31 + this.selectedPositions.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "P2IPageUiState(isLoading=" + isLoading + ", previewItem=" + previewItem +
                ", selectedPosition=" + selectedPositions + ")";
    }
}
