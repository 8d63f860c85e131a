package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Orders by {@link TripleSecondComparator}; on a tie, the third element's
 * {@code adPriority} decides, highest first, with {@code null} taken as 0.
 */
public final class AdUnitPriorityComparator implements Comparator<Triple> {
    public final TripleSecondComparator baseComparator;

    public AdUnitPriorityComparator(TripleSecondComparator baseComparator) {
        this.baseComparator = baseComparator;
    }

    @Override
    public int compare(Triple o1, Triple o2) {
        // The third element is cast only on a tie, so triples whose second elements differ never
        // need an IKAdUnitDto there.
        int baseCmp = baseComparator.compare(o1, o2);
        if (baseCmp != 0) return baseCmp;
        Integer ap2 = ((IKAdUnitDto) o2.getThird()).getAdPriority();
        // Null and 0 rank alike: priorities 5 and null sort 5 first, and null against 0 is
        // compared as 0 against 0.
        if (ap2 == null) ap2 = 0;
        Integer ap1 = ((IKAdUnitDto) o1.getThird()).getAdPriority();
        if (ap1 == null) ap1 = 0;
        return com.ralrono.vu.w.b(ap2, ap1);
    }
}
