package com.dortalor.sdk.ik_sdk.collapse;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Orders triples by their second element, highest first.
 */
public final class TripleSecondComparator implements Comparator<Triple> {
    @Override
    public int compare(Triple o1, Triple o2) {
        // The highest-first order relies on o2 being passed before o1.
        return com.ralrono.vu.w.b((Comparable) o2.getSecond(), (Comparable) o1.getSecond());
    }
}
