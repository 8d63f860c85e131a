/*
 * Builds lookup tables from enum ordinals to switch case numbers when the class loads, where 0
 * means no case. ReaderView.Mode ordinals 4, 5, 3 and 6 map to cases 1 to 4, and that table is the
 * one published. Each assignment is wrapped to catch NoSuchFieldError.
 */
package com.dortalor.android.control;

/**
 * Ordinal-to-case tables used by switch statements over enums.
 */
public abstract class ReaderModeSwitchMap {
    public static final int[] $SwitchMap$com$dortalor$android$control$ReaderView$Mode;

    static {
        int[] modeMap = new int[ReaderView.Mode.values().length];
        try {
            modeMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[6] = 4;
        } catch (NoSuchFieldError e) {}
        // Indexed by AnnotationType ordinal: highlight, underline, squiggly, strike-out and ink
        // map to 1 to 5. Ordinal 29, TYPE_UNKNOWN, maps to 6, then stamp, free text and ink
        // signature map to 7 to 9.
        int[] annotationTypeMap = new int[AnnotationType.values().length];
        try {
            annotationTypeMap[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[10] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[11] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[15] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[29] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[13] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            annotationTypeMap[28] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$control$ReaderView$Mode = modeMap;
    }
}
