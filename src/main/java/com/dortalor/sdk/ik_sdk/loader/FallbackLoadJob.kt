/*
 * Tries ad units one at a time until one loads. runAll keeps units that have a priority and sorts
 * them. It drops any unit whose priority matches an ad that filterAds finds in the pending list,
 * then calls tryLoadAd in sorted order and stops at the first success. The listener gets one of
 * three results: NO_SCREEN_ID_AD when no unit is left, onAdLoaded on success, or LOAD_ADS_ERROR
 * when every unit fails.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope

internal class FallbackLoadJob(
    private val useFlag: Boolean,
    private val dtos: List<IKAdUnitDto>,
    private val adLoader: AdLoader<Any>,
    private val placement: String,
    private val scope: CoroutineScope,
    private val timeout: Int,
    private val adListener: AdLoadCallback,
) {
    suspend fun runAll() {
        val first = dtos.filter { it.adPriority !=null }.sortedWith(AdUnitPriorityComparator())
        // keep only units that have no loaded ad with the same priority yet
        val validDtos = mutableListOf<IKAdUnitDto>().apply {
            first.forEach {adUnit ->
                val  ad = adLoader.filterAds(adLoader.getPendingList(), adLoader.getAdListener()) { res -> matchesPriority(adUnit, res.first) }
                if(ad==null) add(adUnit)
            }
        }

        if (validDtos.isEmpty()) {
            adLoader.log("FS: empty")
            adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

        for (dto in validDtos) {
            if (adLoader.tryLoadAd(scope,placement, dto, timeout,useFlag)) {
                adListener.onAdLoaded()
                return
            }
        }

        adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
    }

    companion object {
        internal fun matchesPriority(dto: IKAdUnitDto, ad: IKSdkBaseLoadedAd): Boolean {
            // A unit without a priority never matches; priority 2 matches only an ad of priority
            // 2.
            return dto.adPriority != null && ad.adPriority == dto.adPriority
        }
    }
}
