package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

/**
 * Orders adapters by {@code showPriority}, highest first.
 */
public final class ShowPriorityComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto o1, IKAdapterDto o2) {
        // o2's priority is passed first, the reverse of the o1, o2 order; each getShowPriority
        // value must be Comparable or the cast throws ClassCastException.
        return com.ralrono.vu.w.b((Comparable) o2.getShowPriority(), (Comparable) o1.getShowPriority());
    }
}
