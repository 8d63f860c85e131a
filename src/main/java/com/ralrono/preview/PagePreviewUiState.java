/*
 * Immutable value holder for the page-preview screen, with hand-written value equality, hashing
 * and text form over its five fields. equals, hashCode and toString each cover the same fields. A
 * new field must be added to all three so that equal states keep hashing equally.
 */
package com.ralrono.preview;

import com.dortalor.global.domain.model.PdfPreviewItem;
import com.app.helpers.ShapeHelper;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;

/**
 * UI state of the page-preview screen.
 */
public final class PagePreviewUiState {
    public final boolean isLoading;
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final PdfPreviewItem previewItem;
    public final int selectedPosition;
    public final boolean isSelected;
    public final boolean shouldRenderBitmap;

    public PagePreviewUiState(boolean isLoading, PdfPreviewItem previewItem, int selectedPosition, boolean isSelected, boolean shouldRenderBitmap) {
        this.isLoading = isLoading;
        this.previewItem = previewItem;
        this.selectedPosition = selectedPosition;
        this.isSelected = isSelected;
        this.shouldRenderBitmap = shouldRenderBitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof PagePreviewUiState)) {
            return false;
        }
        PagePreviewUiState other = (PagePreviewUiState)obj;
        if(this.isLoading != other.isLoading) {
            return false;
        }
        // areEqual treats two null items as equal and otherwise calls equals on this state's item.
        if(!Intrinsics.areEqual(this.previewItem, other.previewItem)) {
            return false;
        }
        if(this.selectedPosition != other.selectedPosition) {
            return false;
        }
        if(this.isSelected != other.isSelected) {
            return false;
        }
        return this.shouldRenderBitmap == other.shouldRenderBitmap;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isLoading) * 31;
        // Fields are folded in declaration order with the multiplier 31, and a null item
        // contributes 0.
        int withItem = (result + (this.previewItem == null ? 0 : this.previewItem.hashCode())) * 31;
        // selectedPosition and isSelected are folded in through ShapeHelper and HashCombiner, each
        // passed 31. The hash of shouldRenderBitmap is then added last without another multiply.
        int withSelection = HashCombiner.combineBooleanHash(ShapeHelper.combineIntHash(this.selectedPosition, withItem, 31), 31, this.isSelected);
        return Boolean.hashCode(this.shouldRenderBitmap) + withSelection;
    }

    @Override
    public final String toString() {
        // Output begins like PagePreviewUiState(isLoading=false, previewItem=null,
        // selectedPosition=0, isSelected=true, shouldRenderBitmap= and StringFormatter is passed
        // the last value and the closing parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append("PagePreviewUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", previewItem=");
        sb.append(this.previewItem);
        sb.append(", selectedPosition=");
        sb.append(this.selectedPosition);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", shouldRenderBitmap=");
        return StringFormatter.appendAndBuild(sb, this.shouldRenderBitmap, ")");
    }

}
