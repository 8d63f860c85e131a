package com.app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that ignores every change for any mode value. The private methods are not called
 * from this class.
 */
public final class NoOpTextWatcher implements TextWatcher {
    public final int mode;

    public NoOpTextWatcher(int i) {
        this.mode = i;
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

    /**
     * Reads mode and returns without touching the text.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }
}
