/*
 * Compares IKAdapterDto elements by passing the second argument's show priority to w.b before the
 * first's. Elements of any other type throw ClassCastException.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.ralrono.httpcore.w;

import java.util.Comparator;

// Orders adapters by descending show priority.
public final class ShowPriorityComparator6 implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return w.b(
                ((IKAdapterDto) t2).getShowPriority(), ((IKAdapterDto) t1).getShowPriority()
        );
    }
}
