/*
 * Callbacks from the drawing action view; ThicknessSeekListener calls the two thickness methods.
 */
package com.rendarix.ui;

public interface ThicknessListener {
    void onColorSelected(int color);
    void onThicknessChanged(int position);
    void onDismiss();
    void onThicknessProgress(int progress, boolean fromUser);
}
