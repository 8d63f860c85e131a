/*
 * Relays thickness seek bar events to a DrawActionView. Each progress change updates the thickness
 * title and reports the value as it changes, and releasing the thumb reports the final value.
 */
package com.rendarix.ui;

import android.widget.SeekBar;

import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView;

public final class ThicknessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawActionView actionView;

    public ThicknessSeekListener(DrawActionView drawActionView) {
        this.actionView = drawActionView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        DrawActionView drawActionView = this.actionView;
        // The title is written even when no listener is set.
        drawActionView.getBinding().thicknessCurrentTitle.setText(String.valueOf(i));
        ThicknessListener thicknessListener = drawActionView.getModeListener();
        if (thicknessListener != null) {
            // fromUser is forwarded, so the listener can tell drags apart from progress changes
            // set in code.
            thicknessListener.onThicknessProgress(i, fromUser);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ThicknessListener thicknessListener = this.actionView.getModeListener();
        if (thicknessListener != null) {
            // With a null seek bar, the value 1 is reported instead of a progress.
            thicknessListener.onThicknessChanged(seekBar != null ? seekBar.getProgress() : 1);
        }
    }
}
