/*
 * Flattens the ad units of every adapter into (network, show priority, unit) triples, then sorts
 * them with a comparator built on TripleSecondReverseComparator.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

private fun collectAdUnits(adapters: ArrayList<IKAdapterDto>): List<Triple<String, Int, IKAdUnitDto>> {
    return buildList {
        adapters.forEach { adapter ->
            adapter.adData?.forEach { adUnit ->
                add(Triple(adapter.adNetwork ?: "", adapter.showPriority ?: 0, adUnit))
            }
        }
    }.sortedWith(AdUnitPriorityReverseComparator(TripleSecondReverseComparator()))
}
