/*
 * Flattens each adapter's ad units into (network name, show priority, unit) triples and returns
 * them ordered by an AdPriorityComparator built on the show priority.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class SortedAdUnitCollector(private val adUnitList: ArrayList<IKAdapterDto>) {

    fun collect(): List<Triple<String, Int?, IKAdUnitDto>> {
        val adUnits = ArrayList<Triple<String, Int?, IKAdUnitDto>>()
        for (adapter in adUnitList) {
            // Adapters with null adData are skipped. A missing network name becomes an empty
            // string and a missing priority becomes 0, so an adapter with three units yields three
            // triples that share those values.
            val adDataList = adapter.adData ?: continue
            for (adData in adDataList) {
                val networkName = adapter.adNetwork ?: ""
                val showPriority = adapter.showPriority ?: 0
                adUnits.add(Triple(networkName, showPriority as Int?, adData))
            }
        }
        return adUnits.sortedWith(AdPriorityComparator(compareBy { it.second }))
    }
}
