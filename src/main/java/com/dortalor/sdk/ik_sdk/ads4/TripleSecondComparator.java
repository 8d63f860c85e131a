/*
 * Compares kotlin Triples by casting each second element to Comparable and passing both to b, with
 * the second argument's value first.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleSecondComparator implements Comparator {

    // Compares triples by their second element, in reverse order.
    @Override
    public final int compare(Object o1, Object o2) {
        Triple triple1 = (Triple) o1;
        Triple triple2 = (Triple) o2;
        // A non-Triple argument, or a second element that is not Comparable, fails its cast with
        // ClassCastException.
        Comparable second1 = (Comparable) triple1.getSecond();
        Comparable second2 = (Comparable) triple2.getSecond();
        return com.ralrono.vu.w.b(second2, second1);
    }
}
