/*
 * Builds a table from ActionFlow ordinals to switch case numbers, in which only NONE gets a label
 * (1) and every other constant stays 0.
 */
package com.app.splitpdf;

import com.dortalor.pdf.reader.presentation.split_pdf.ActionFlow;

public abstract class ActionFlowSwitchMap {
    public static final int[] $SwitchMap$com$dortalor$pdf$reader$presentation$split_pdf$ActionFlow;

    static {
        int[] switchMap = new int[ActionFlow.values().length];
        try {
            // If NONE is missing from the ActionFlow at run time, the catch leaves its slot at 0
            // and the table is still published.
            switchMap[ActionFlow.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$pdf$reader$presentation$split_pdf$ActionFlow = switchMap;
    }
}
