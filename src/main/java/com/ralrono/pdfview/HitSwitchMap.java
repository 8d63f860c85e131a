/*
 * Builds a static table sized to the number of Hit constants. Slots 4, 5, 6, 2, 3, 0, 7 and 8
 * receive 1 through 8 in that order, and slot 1 and any later slot stay 0.
 */
package com.ralrono.pdfview;

import com.dortalor.android.control.Hit;

public abstract class HitSwitchMap {
    public static final int[] $SwitchMap$com$dortalor$android$control$Hit;

    static {
        int[] mapping = new int[Hit.values().length];
        // Each write has its own try, so a NoSuchFieldError while reading the enum constant skips
        // only that slot.
        try {
            Hit hit = Hit.Nothing;
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Hit hit = Hit.Nothing;
            mapping[8] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$dortalor$android$control$Hit = mapping;
    }
}
