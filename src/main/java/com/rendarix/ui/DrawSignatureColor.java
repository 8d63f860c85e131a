package com.rendarix.ui;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

/**
 * Value type for a color swatch. Equality covers both color and selection, so toggling selection
 * makes an item unequal.
 */
public final class DrawSignatureColor {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(14);
    public final int color;
    public final boolean isSelected;

    public DrawSignatureColor(int color, boolean isSelected) {
        this.color = color;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawSignatureColor)) {
            return false;
        }
        DrawSignatureColor drawSignatureColor = (DrawSignatureColor) obj;
        if (this.color != drawSignatureColor.color) {
            return false;
        }
        return this.isSelected == drawSignatureColor.isSelected;
    }

    public final int hashCode() {
        // Example: color 5 with isSelected true gives 5*31 + 1231 (Boolean.hashCode(true)) = 1386.
        int i = Integer.hashCode(this.color) * 31;
        return Boolean.hashCode(this.isSelected) + i;
    }

    public final String toString() {
        return "DrawSignatureColor(color=" + this.color + ", isSelected=" + this.isSelected + ")";
    }
}
