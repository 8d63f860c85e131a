/*
 * Holds count arrays, size fields and inverseLerp, which returns 0 when t equals a and 1 when t
 * equals b.
 */
package com.ralrono.hb;

public final class KeylineUtils {
    public static final int[] SINGLE_COUNTS = {1};
    public static final int[] PAIR_COUNTS = {1, 0};
    public float minSize;
    public float maxSize;
    public int anchorIndex = 0;

    public static float inverseLerp(float t, float a, float b) {
        return 1.0f - ((t - b) / (a - b));
    }
}
