/*
 * Orders Triple entries whose third element is an IKAdUnitDto. TripleSecondComparator compares the
 * second elements first, and the unit's ad priority decides only on a tie.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

import kotlin.Triple;

public final class AdPriorityComparator2 implements Comparator {

    /**
     * Primary ordering. A zero result from it is the only way into the priority tie-break.
     */
    public final TripleSecondComparator baseComparator;

    public AdPriorityComparator2(TripleSecondComparator tripleSecondComparator) {
        this.baseComparator = tripleSecondComparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = this.baseComparator.compare(left, right);
        if (result == 0) {
            // Ties are broken by ad priority, highest first; a missing priority counts as 0.
            Triple rightTriple = (Triple)right;
            Triple leftTriple = (Triple)left;
            Integer rightPriority = ((IKAdUnitDto)rightTriple.getThird()).getAdPriority();
            if (rightPriority == null) {
                rightPriority = 0;
            }
            Integer leftPriority = ((IKAdUnitDto)leftTriple.getThird()).getAdPriority();
            if (leftPriority == null) {
                leftPriority = 0;
            }
            // Right is passed before left, as in the base comparator. With equal second elements
            // and priorities 3 and null, this compares 3 against 0, so the priority-3 unit sorts
            // first.
            result = CollectionUtils.compareNullable(rightPriority, leftPriority);
        }

        return result;
    }
}
