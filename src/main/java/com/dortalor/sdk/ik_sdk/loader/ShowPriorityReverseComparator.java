package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

/**
 * Orders adapters by {@code showPriority}, highest first, the same way as
 * {@link ShowPriorityComparator}.
 */
public final class ShowPriorityReverseComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto o1, IKAdapterDto b) {
        // Arguments go in as b then o1, the same order ShowPriorityComparator uses, so the two
        // classes sort a list identically.
        return com.ralrono.vu.w.b((Comparable) b.getShowPriority(), (Comparable) o1.getShowPriority());
    }
}
