/*
 * Ranks ad units from largest to smallest adPriority, because the arguments reach compareNullable
 * swapped; for example, 4 before 2.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdUnitRankComparator implements Comparator<IKAdUnitDto> {
    @Override
    public int compare(IKAdUnitDto iKAdUnitDto, IKAdUnitDto t1) {
        return CollectionUtils.compareNullable(t1.getAdPriority(), iKAdUnitDto.getAdPriority());
    }
}
