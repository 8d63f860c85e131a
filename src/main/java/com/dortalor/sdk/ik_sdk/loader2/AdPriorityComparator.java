package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;

/**
 * Sắp xếp giảm dần theo sẽ là từ cao xuống thấp tùy vào chiếc logic
 */
public final class AdPriorityComparator implements Comparator {

    public final ValueComparator valueComparator;

    public AdPriorityComparator(ValueComparator valueComparator) {
        this.valueComparator = valueComparator;
    }

    @Override // java.util.Comparator
    public int compare(Object triple, Object triple2) {
        // The priority tie-break below runs only when the value comparison returns 0.
        int compare = valueComparator.compare(triple, triple2);
        if (compare == 0) {
            // cùng giá trị thì so theo adPriority (null tính là 0), cao trước
            Integer priority2 = ((IKAdUnitDto) ((Triple) triple2).getThird()).getAdPriority();
            Integer priority = ((IKAdUnitDto) ((Triple) triple).getThird()).getAdPriority();
            // A missing priority counts as 0, e.g. priorities 3 and null compare as 3 against 0.
            // The third element must be an IKAdUnitDto.
            compare = com.ralrono.vu.w.b(priority2 == null ? Integer.valueOf(0) : priority2, priority == null ? Integer.valueOf(0) : priority);
        }
        return compare;
    }
}
