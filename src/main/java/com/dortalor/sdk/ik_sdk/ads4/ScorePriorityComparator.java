/*
 * Orders kotlin Triples by ScoreComparator and breaks ties with the priority of the IKAdUnitDto in
 * each Triple's third slot.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

public final class ScorePriorityComparator implements Comparator {

    public final ScoreComparator scoreComparator;

    public ScorePriorityComparator(ScoreComparator scoreComparator) {
        this.scoreComparator = scoreComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The priority lookup runs only when scores tie, so third elements that are not
        // IKAdUnitDto fail only on equal scores.
        int iCompare = this.scoreComparator.compare(obj, obj2);
        if (iCompare == 0) {
            // a missing ad priority counts as 0
            Integer adPriority = ((IKAdUnitDto) ((Triple) obj2).getThird()).getAdPriority();
            Integer priority = adPriority == null ? Integer.valueOf(0) : adPriority;
            Integer otherAdPriority = ((IKAdUnitDto) ((Triple) obj).getThird()).getAdPriority();
            // The arguments are swapped like the score comparison, obj2 first, so ties are broken
            // in the same direction as the scores.
            iCompare = com.ralrono.vu.w.b(priority, otherAdPriority == null ? Integer.valueOf(0) : otherAdPriority);
        }
        return iCompare;
    }
}
