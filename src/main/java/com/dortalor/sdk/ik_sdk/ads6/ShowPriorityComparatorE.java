/*
 * Hands vu.w.b the show priorities in swapped order, right before left; elements that are not
 * IKAdapterDto make the casts throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

// Orders adapters by show priority, highest first.
public final class ShowPriorityComparatorE implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return com.ralrono.vu.w.b(((IKAdapterDto) right).getShowPriority(), ((IKAdapterDto) left).getShowPriority());
    }
}
