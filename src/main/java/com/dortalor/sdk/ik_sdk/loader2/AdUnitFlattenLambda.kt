/*
 * Flattens every adapter's ad units into (network, priority, unit) triples, then sorts them with a
 * priority comparator so callers can try the units as one ordered list.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

private suspend fun AdUnitFlattenLambda(
    adapters: ArrayList<IKAdapterDto>
) : List<Triple<String, Int, IKAdUnitDto>> {
    val list = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
    for (adapter in adapters) {
        // An adapter with null adData adds nothing. A null network becomes an empty string, and a
        // null showPriority becomes 0.
        val listAdData = adapter.adData ?: continue
        for (adData in listAdData) {
            list.add(
                Triple(
                    adapter.adNetwork ?: "",
                    adapter.showPriority ?: 0,
                    adData
                )
            )
        }
    }

    return list.sortedWith(AdPriorityComparator(getPriority = PriorityExtractor()))
}
