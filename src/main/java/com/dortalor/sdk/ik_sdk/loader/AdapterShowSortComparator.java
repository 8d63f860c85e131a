/*
 * Sorts adapters from highest to lowest showPriority, because the arguments are passed to
 * compareNullable swapped; 8 sorts before 0.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdapterShowSortComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto iKAdapterDto, IKAdapterDto t1) {
        return CollectionUtils.compareNullable(t1.getShowPriority(), iKAdapterDto.getShowPriority());
    }
}
