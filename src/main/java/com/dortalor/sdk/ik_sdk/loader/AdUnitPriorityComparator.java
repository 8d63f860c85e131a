/*
 * Sorts ad units by adPriority, highest first, because the second unit's value goes first into
 * compareNullable; priority 3 lands ahead of 1.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.ralrono.httpcore.CollectionUtils;

import java.util.Comparator;

public final class AdUnitPriorityComparator implements Comparator<IKAdUnitDto> {
    @Override
    public int compare(IKAdUnitDto iKAdUnitDto, IKAdUnitDto t1) {
        return CollectionUtils.compareNullable(t1.getAdPriority(), iKAdUnitDto.getAdPriority());
    }
}
