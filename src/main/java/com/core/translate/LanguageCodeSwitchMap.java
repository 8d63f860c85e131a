/*
 * Builds, once when the class loads, a table indexed by LanguageCode ordinal whose entries hold
 * small branch numbers, so a switch over LanguageCode can branch on plain ints.
 */
package com.core.translate;

import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode;

public abstract class LanguageCodeSwitchMap {
    /**
     * Length equals the number of LanguageCode constants; an ordinal left at 0 has no dedicated
     * branch, and the filled entries hold branch numbers 1 to 6.
     */
    public static final int[] $SwitchMap$com$dortalor$pdf$reader$presentation$translate$pdf$helper$LanguageCode;

    static {
        // Maps LanguageCode ordinals to the branch numbers used by switch statements.
        int[] ordinals = new int[LanguageCode.values().length];
        try {
            ordinals[47] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[40] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[72] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[21] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[23] = 6;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is written, so any reader sees the full
        // table.
        $SwitchMap$com$dortalor$pdf$reader$presentation$translate$pdf$helper$LanguageCode = ordinals;
    }
}
