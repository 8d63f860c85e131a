/*
 * Flattens every adapter's ad units into (network, showPriority, unit) triples, filtered by
 * network and the widget's ad size, and returns them best first.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

private class AdSortCollector(
    private val adapters: ArrayList<IKAdapterDto>,
    private val detailDto: IKSdkProdWidgetDetailDto
) {
    fun collect(): List<Triple<String, Int, IKAdUnitDto>> {
        val orderedAds = arrayListOf<Triple<String, Int, IKAdUnitDto>>()
        adapters.forEach { adapter ->
            adapter.adData?.forEach { adUnit ->
                // Other networks are only taken when no size is set or the size is normal or adaptive
                if (
                    adapter.adNetwork == AdNetwork.AD_MOB.value ||
                    adapter.adNetwork == AdNetwork.AD_MANAGER.value ||
                    detailDto.adSize == null ||
                    detailDto.adSize?.adType == "normal" ||
                    detailDto.adSize?.adType == "adaptive"
                ) {
                    // A missing network becomes an empty string and a missing priority becomes 0.
                    orderedAds.add(
                        Triple(
                            adapter.adNetwork ?: "",
                            adapter.showPriority ?: 0,
                            adUnit
                        )
                    )
                }
            }
        }
        // Sorts by priority, highest first, then by the unit's order, highest first, with null as
        // 0. For example, priority 5 comes before priority 2, and two units at priority 5 with
        // orders 1 and 3 come out as 3 then 1. sortedWith is stable, so full ties keep adapter
        // order.
        return orderedAds.sortedWith(
            compareByDescending<Triple<String, Int, IKAdUnitDto>> { (_, priority) -> priority }
                .thenByDescending { (_, _, ad) -> ad.order ?: 0 }
        )
    }
}
