/*
 * Builds the sorted (network, priority, ad unit) list for a widget, dropping units whose network
 * does not fit the widget's size. AdMob and Ad Manager units are never dropped by this filter.
 * Units from other networks are kept only when the widget has no size or its type is normal or
 * adaptive. A null network becomes an empty string, a null priority becomes 0, and the result is
 * ordered by the score and priority comparators.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.CoroutineScope

class FilteredAdUnitCollectLambda(
    val adapters: ArrayList<IKAdapterDto>,
    val widgetDetail: IKSdkProdWidgetDetailDto
) : suspend (CoroutineScope) -> List<Triple<String, Int, IKAdUnitDto>> {
    override suspend fun invoke(scope: CoroutineScope): List<Triple<String, Int, IKAdUnitDto>> {
        val result = ArrayList<Triple<String, Int, IKAdUnitDto>>()
        for (adapterDto in adapters) {
            val adData = adapterDto.adData ?: continue
            for (adUnit in adData) {
                val isRequiredNetwork = adapterDto.adNetwork == AdNetwork.AD_MOB.value ||
                        adapterDto.adNetwork == AdNetwork.AD_MANAGER.value
                // Other networks are only used when the widget has no size or a normal/adaptive one
                val shouldSkip = !isRequiredNetwork && widgetDetail.adSize != null && (
                        widgetDetail.adSize?.adType != "normal" &&
                                widgetDetail.adSize?.adType != "adaptive"
                        )
                // For example, a Max unit for a widget whose adType is "native" is skipped, while
                // an AdMob unit for the same widget is added.
                if (shouldSkip) continue
                val networkName = adapterDto.adNetwork ?: ""
                val priority = adapterDto.showPriority ?: 0
                result.add(Triple(networkName, priority, adUnit))
            }
        }
        return result.sortedWith(ScorePriorityComparator(ScoreComparator()))
    }
}
