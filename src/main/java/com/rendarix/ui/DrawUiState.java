/*
 * Immutable state of the drawing screen's settings: the save-to-device flag, the line thickness in
 * percent and the colour. copy derives a changed state, and equals and hashCode cover all three
 * fields.
 */
package com.rendarix.ui;

import com.app.helpers.ShapeHelper;
import com.app.text.StringFormatter;

public final class DrawUiState {
    public final boolean isSaveToDevice;
    public final int signatureColor;
    public final int signatureThicknessPercent;

    /**
     * The argument order is thickness, colour, flag, unlike copy and the field order, so
     * positional calls must follow it.
     */
    public DrawUiState(int signatureThicknessPercent, int signatureColor, boolean isSaveToDevice) {
        this.isSaveToDevice = isSaveToDevice;
        this.signatureThicknessPercent = signatureThicknessPercent;
        this.signatureColor = signatureColor;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static DrawUiState copy(DrawUiState state, boolean isSaveToDevice, int signatureThicknessPercent, int signatureColor, int mask) {
        // Bit 1 keeps the flag, bit 2 the thickness and bit 4 the colour. For example, mask 5
        // keeps the old flag and colour and takes the new thickness, and mask 0 takes all three
        // given values.
        boolean saveToDevice = (mask & 1) != 0 ? state.isSaveToDevice : isSaveToDevice;
        int thickness = (mask & 2) != 0 ? state.signatureThicknessPercent : signatureThicknessPercent;
        int color = (mask & 4) != 0 ? state.signatureColor : signatureColor;
        // The chosen values are passed back in the constructor's own order.
        return new DrawUiState(thickness, color, saveToDevice);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawUiState)) {
            return false;
        }
        DrawUiState drawUiState = (DrawUiState) obj;
        if (this.isSaveToDevice != drawUiState.isSaveToDevice) {
            return false;
        }
        if (this.signatureThicknessPercent != drawUiState.signatureThicknessPercent) {
            return false;
        }
        return this.signatureColor == drawUiState.signatureColor;
    }

    public final int hashCode() {
        return Integer.hashCode(this.signatureColor) + ShapeHelper.hashScale(this.signatureThicknessPercent, Boolean.hashCode(this.isSaveToDevice) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawUiState(isSaveToDevice=");
        sb.append(this.isSaveToDevice);
        sb.append(", signatureThicknessPercent=");
        sb.append(this.signatureThicknessPercent);
        sb.append(", signatureColor=");
        return StringFormatter.appendAndBuild(this.signatureColor, ")", sb);
    }
}
