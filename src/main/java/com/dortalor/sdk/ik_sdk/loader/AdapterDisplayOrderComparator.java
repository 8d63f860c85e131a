/*
 * Sorts adapters by showPriority from highest to lowest, because compareNullable receives the
 * second adapter first; priority 7 comes before 3.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdapterDisplayOrderComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto iKAdapterDto, IKAdapterDto t1) {
        return CollectionUtils.compareNullable(t1.getShowPriority(), iKAdapterDto.getShowPriority());
    }
}
