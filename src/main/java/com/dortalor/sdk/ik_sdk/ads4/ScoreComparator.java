/*
 * Has the same code as RankScoreComparator: it compares the second elements of two Triples, with
 * obj2's value passed first to com.ralrono.vu.w.b.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import java.util.Comparator;

import kotlin.Triple;

public final class ScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return com.ralrono.vu.w.b((Comparable) ((Triple) obj2).getSecond(), (Comparable) ((Triple) obj).getSecond());
    }
}
