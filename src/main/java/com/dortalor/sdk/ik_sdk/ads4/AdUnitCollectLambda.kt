/*
 * Flattens the adapters into one (network, priority, ad unit) triple per unit and returns a new
 * list sorted by the paired comparators.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope

class AdUnitCollectLambda(
    val adapters: ArrayList<IKAdapterDto>
) : suspend (CoroutineScope) -> List<Triple<String, Int, IKAdUnitDto>> {

    override suspend fun invoke(scope: CoroutineScope): List<Triple<String, Int, IKAdUnitDto>> {
        val arrayList = ArrayList<Triple<String, Int, IKAdUnitDto>>()
        for (adapterDto in adapters) {
            // Adapters without ad data add nothing, a null network becomes an empty string and a
            // null priority becomes 0, so every unit still gets a triple.
            val adData = adapterDto.adData ?: continue
            for (dataItem in adData) {
                val adNetwork = adapterDto.adNetwork ?: ""
                val showPriority = adapterDto.showPriority ?: 0
                arrayList.add(Triple(adNetwork, showPriority, dataItem))
            }
        }
        return arrayList.sortedWith(RankPriorityComparator(RankScoreComparator()))
    }
}
