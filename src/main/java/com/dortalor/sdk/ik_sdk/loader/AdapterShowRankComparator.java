/*
 * Ranks adapters by showPriority in descending order, because compareNullable receives them in
 * reversed order; 6 ranks above 5.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdapterShowRankComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto iKAdapterDto, IKAdapterDto t1) {
        return CollectionUtils.compareNullable(t1.getShowPriority(), iKAdapterDto.getShowPriority());
    }
}
