/*
 * Compares triples whose third value is an IKAdUnitDto. The result of baseComparator decides
 * first, and the ad units' priorities are read only when it returns 0. Both arguments must be
 * kotlin Triples holding an IKAdUnitDto third, or the casts throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

public final class AdPriorityComparator implements Comparator {

    public final TripleSecondComparator2 baseComparator;

    public AdPriorityComparator(TripleSecondComparator2 comparator) {
        this.baseComparator = comparator;
    }

    // Ties are broken by the ad unit's priority, highest first; a missing priority counts as 0.
    @Override
    public int compare(Object left, Object right) {
        // A nonzero base result is returned unchanged, so priority can never override it.
        int baseResult = baseComparator.compare(left, right);
        if (baseResult != 0) {
            return baseResult;
        }

        IKAdUnitDto adUnit2 = (IKAdUnitDto) ((Triple) right).getThird();
        Integer priority2 = adUnit2.getAdPriority();
        if (priority2 == null) {
            priority2 = 0;
        }

        IKAdUnitDto adUnit1 = (IKAdUnitDto) ((Triple) left).getThird();
        Integer priority1 = adUnit1.getAdPriority();
        if (priority1 == null) {
            priority1 = 0;
        }

        // The right priority goes first in this call. For example, a left priority of null and a
        // right priority of 3 are passed as 3 and 0.
        return com.ralrono.vu.w.b(priority2, priority1);
    }
}
