/*
 * Implements TextWatcher with empty behavior: each of the three callbacks only copies mode into a
 * local variable, so text edits leave the view and this object unchanged.
 */
package com.app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class NoOpTextWatcher implements TextWatcher {
    /**
     * Stored at construction but changes no callback; every value, including negative ones,
     * behaves the same.
     */
    public final int mode;

    public NoOpTextWatcher(int mode) {
        this.mode = mode;
    }

    private final void ignoreTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipAfterTextChanged(Editable editable) {
    }

    private final void ignoreBeforeTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipBeforeTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreAfterTextChanged(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads mode and discards it; a null editable does no harm because it is never touched.
        int currentMode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int currentMode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int currentMode = this.mode;
    }
}
