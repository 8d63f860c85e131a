/*
 * Routes clicks from the signature drawing screen's buttons to DrawSignatureFragment's static
 * handlers, with one listener instance per button and action choosing the handler.
 */
package com.rendarix.ui;

import android.view.View;

import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment;

public final class DrawSignatureClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 select cancel, undo, redo, clear, thickness, colour and draw action; every
     * other value selects save to device.
     */
    public final int action;
    public final DrawSignatureFragment fragment;

    public DrawSignatureClickListener(DrawSignatureFragment drawSignatureFragment, int i) {
        this.action = i;
        this.fragment = drawSignatureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrawSignatureFragment.onCancelClick(this.fragment, view);
                return;
            case 1:
                DrawSignatureFragment.onUndoClick(this.fragment, view);
                return;
            case 2:
                DrawSignatureFragment.onRedoClick(this.fragment, view);
                return;
            case 3:
                DrawSignatureFragment.onClearClick(this.fragment, view);
                return;
            case 4:
                DrawSignatureFragment.onThicknessClick(this.fragment, view);
                return;
            case 5:
                DrawSignatureFragment.onColorClick(this.fragment, view);
                return;
            case 6:
                DrawSignatureFragment.onDrawActionClick(this.fragment, view);
                return;
            // There is no range check, so a code such as 7, or a negative one, falls through to
            // save to device.
            default:
                DrawSignatureFragment.onSaveToDeviceClick(this.fragment, view);
                return;
        }
    }
}
