package com.dortalor.sdk.ik_sdk.collapse;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Orders triples by their second element, highest first.
 */
public final class TripleSecondReverseComparator implements Comparator<Triple> {
    @Override
    public int compare(Triple o1, Triple o2) {
        // Same argument order as TripleSecondComparator, so both sort triples identically.
        return com.ralrono.vu.w.b((Comparable) o2.getSecond(), (Comparable) o1.getSecond());
    }
}
