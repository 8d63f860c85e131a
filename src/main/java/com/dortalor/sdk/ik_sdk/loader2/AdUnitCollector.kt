package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Flattens all nested ad units (adData list) across every adapter into
 * `(networkId, showPriority, adUnit)` triples and returns them sorted.
 */
internal fun collectAdUnits(
    adapters: ArrayList<IKAdapterDto>,
): List<Triple<String, Int, IKAdUnitDto>> {
    val flat = ArrayList<Triple<String, Int, IKAdUnitDto>>()
    for (adapter in adapters) {
        // Adapters with null adData add nothing, and neither do those with an empty list.
        val units = adapter.adData ?: continue
        for (unit in units) {
            // Each unit takes its adapter's values, with a null network becoming "" and a null
            // showPriority becoming 0. For example, 3 units at showPriority 2 give 3 triples whose
            // second value is 2.
            flat.add(
                Triple(
                    adapter.adNetwork ?: "",
                    adapter.showPriority ?: 0,
                    unit,
                )
            )
        }
    }
    // Order is given by the ad-unit comparator chain.
    return flat.sortedWith(AdPriorityComparator2(TripleSecondComparator()))
}
