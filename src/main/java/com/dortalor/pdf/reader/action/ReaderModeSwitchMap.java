/*
 * Maps ReaderView.Mode ordinals to small case numbers for switch code: ordinal 4 gives 1, ordinal
 * 6 gives 2, and every other ordinal gives 0.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.android.control.ReaderView;

// Ánh xạ ordinal của ReaderView.Mode sang case của switch
public abstract class ReaderModeSwitchMap {
    public static final int[] $SwitchMap$com$dortalor$android$control$ReaderView$Mode;

    static {
        int[] is = new int[ReaderView.Mode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from reading the enum constant
        // skips only that entry.
        try {
            ReaderView.Mode mode = ReaderView.Mode.VIEW;
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReaderView.Mode mode = ReaderView.Mode.VIEW;
            is[6] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$control$ReaderView$Mode = is;
    }
}
