/*
 * Compares Triple entries by their second element and supplies the primary ordering inside
 * AdPriorityComparator2.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

import kotlin.Triple;

public final class TripleSecondComparator implements Comparator {
    // Orders triples by their second element, highest first.
    @Override
    public final int compare(Object left, Object right) {
        Triple rightTriple = (Triple)right;
        Triple leftTriple = (Triple)left;
        // Passing right before left reverses the natural order. The casts throw ClassCastException
        // for input that is not a Triple or whose second element is not Comparable.
        return CollectionUtils.compareNullable((Comparable)rightTriple.getSecond(), (Comparable)leftTriple.getSecond());
    }
}
