/*
 * Orders Triples first with TripleSecondComparator. Only when that returns 0 does it compare the
 * adPriority of the IKAdUnitDto held in each triple's third slot.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

public final class PriorityTieBreakComparator implements Comparator {

    /**
     * Always consulted first. Priorities are read only on a tie.
     */
    public final TripleSecondComparator baseComparator;

    public PriorityTieBreakComparator(TripleSecondComparator baseComparator) {
        this.baseComparator = baseComparator;
    }

    // Ties are broken by ad priority in reverse order; a missing priority counts as 0.
    @Override
    public final int compare(Object o1, Object o2) {
        // Example: two triples with equal second elements and priorities 5 and null give priority1
        // 5 and priority2 0, so b receives (0, 5). On a tie, a third element that is not an
        // IKAdUnitDto throws ClassCastException.
        int baseResult = this.baseComparator.compare(o1, o2);
        if (baseResult == 0) {
            Triple triple1 = (Triple) o1;
            Triple triple2 = (Triple) o2;
            Integer adPriority1 = ((IKAdUnitDto) triple1.getThird()).getAdPriority();
            Integer priority1 = adPriority1 == null ? 0 : adPriority1;
            Integer adPriority2 = ((IKAdUnitDto) triple2.getThird()).getAdPriority();
            Integer priority2 = adPriority2 == null ? 0 : adPriority2;
            return com.ralrono.vu.w.b(priority2, priority1);
        }
        return baseResult;
    }
}
