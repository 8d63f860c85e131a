/*
 * Places adapters with a larger showPriority first, because the second argument's value is
 * compared first; for example, 9 sorts ahead of 4.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdapterShowPriorityComparator implements Comparator<IKAdapterDto> {
    @Override
    public int compare(IKAdapterDto iKAdapterDto, IKAdapterDto t1) {
        return CollectionUtils.compareNullable(t1.getShowPriority(), iKAdapterDto.getShowPriority());
    }
}
