package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Orders by {@link TripleSecondReverseComparator}; on a tie, the third
 * element's {@code adPriority} decides, highest first, with {@code null}
 * taken as 0.
 */
public final class AdUnitPriorityReverseComparator implements Comparator<Triple> {
    public final TripleSecondReverseComparator baseComparator;

    /**
     * baseComparator is not checked here; a null one fails with NullPointerException on the first
     * compare.
     */
    public AdUnitPriorityReverseComparator(TripleSecondReverseComparator baseComparator) {
        this.baseComparator = baseComparator;
    }

    @Override
    public int compare(Triple o1, Triple o2) {
        // A cast to IKAdUnitDto happens only when this returns 0; a third element of another type
        // then throws ClassCastException.
        int baseCmp = baseComparator.compare(o1, o2);
        if (baseCmp != 0) return baseCmp;
        Integer ap2 = ((IKAdUnitDto) o2.getThird()).getAdPriority();
        // A missing priority counts as 0, so priorities 3 and null sort 3 first.
        if (ap2 == null) ap2 = 0;
        Integer ap1 = ((IKAdUnitDto) o1.getThird()).getAdPriority();
        if (ap1 == null) ap1 = 0;
        return com.ralrono.vu.w.b(ap2, ap1);
    }
}
