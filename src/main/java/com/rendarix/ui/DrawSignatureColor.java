/*
 * Immutable list item that pairs a colour int with whether it is selected. It also holds the diff
 * rules ColorAdapter uses to choose between a full rebind and a selection-only rebind.
 */
package com.rendarix.ui;

import androidx.recyclerview.widget.DiffUtil;

public final class DrawSignatureColor {
    /**
     * Swatches are the same item when their colours match; a change of selection alone is sent as
     * the PAYLOAD_UPDATE_SELECT payload.
     */
    public static final DiffUtil.ItemCallback<DrawSignatureColor> DIFF_CALLBACK = new DiffUtil.ItemCallback<DrawSignatureColor>() {
        @Override
        public boolean areItemsTheSame(DrawSignatureColor oldItem, DrawSignatureColor newItem) {
            return oldItem.color == newItem.color;
        }

        @Override
        public boolean areContentsTheSame(DrawSignatureColor oldItem, DrawSignatureColor newItem) {
            // Contents match only when both colour and selection match, so a flip of the selection
            // counts as a change.
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(DrawSignatureColor oldItem, DrawSignatureColor newItem) {
            // DiffUtil asks for a payload only for pairs that are the same item but whose contents
            // differ, which here means the same colour with a flipped selection.
            return oldItem.color == newItem.color ? "PAYLOAD_UPDATE_SELECT" : null;
        }
    };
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
        // The colour hash times 31 plus the boolean hash; for example, colour 1 selected gives 31
        // + 1231 = 1262.
        int colorHash = Integer.hashCode(this.color) * 31;
        return Boolean.hashCode(this.isSelected) + colorHash;
    }

    public final String toString() {
        return "DrawSignatureColor(color=" + this.color + ", isSelected=" + this.isSelected + ")";
    }
}
