package com.dortalor.sdk.ik_sdk.loader2;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Sắp xếp giảm dần theo phần tử thứ hai của Triple.
 */
public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        // Both arguments must be Triples whose second element is Comparable, or the casts throw
        // ClassCastException.
        return com.ralrono.vu.w.b((Comparable) ((Triple) right).getSecond(), (Comparable) ((Triple) left).getSecond());
    }
}
