/*
 * Reverse showPriority order for IKAdapterDto elements. Passing obj2's priority before obj's
 * inverts whatever compareNullable returns for the pair.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class ShowPriorityComparator3 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CollectionUtils.compareNullable(((IKAdapterDto) obj2).getShowPriority(), ((IKAdapterDto) obj).getShowPriority());
    }
}
