/*
 * Compares triples by their second value. Each argument must be a kotlin Triple whose second value
 * is Comparable, or the casts throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleSecondComparator2 implements Comparator {

    // Orders triples by their second value, highest first.
    @Override
    public int compare(Object left, Object right) {
        Comparable adPrice2 = (Comparable) ((Triple) right).getSecond();
        Comparable adPrice1 = (Comparable) ((Triple) left).getSecond();
        // The right value goes first in this call, the same argument order AdPriorityComparator
        // uses for priority.
        return com.ralrono.vu.w.b(adPrice2, adPrice1);
    }
}
