/*
 * Orders adapters by descending showPriority, because the operands are swapped into
 * compareNullable; an adapter with 2 precedes one with 1.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdapterShowOrderComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto iKAdapterDto, IKAdapterDto t1) {
        return CollectionUtils.compareNullable(t1.getShowPriority(), iKAdapterDto.getShowPriority());
    }
}
