/*
 * Starts loads for several ad units and leaves the result to each unit's ParallelLoadCallback.
 * runAll filters and sorts units the same way FallbackLoadJob does, skipping any unit whose
 * priority matches an ad that filterAds finds. It fails the listener with NO_SCREEN_ID_AD when no
 * unit remains. Each remaining unit's loadAd call runs under a semaphore permit, and every
 * callback receives the shared totalCount and the unit total.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicInteger

internal class PriorityLoadJob(
    private val useFlag: Boolean,
    private val dtos: List<IKAdUnitDto>,
    private val adLoader: AdLoader<Any>,
    private val placement: String,
    private val scope: CoroutineScope,
    private val timeout: Int,
    private val adListener: AdLoadCallback,
    private val maxCount: Int,
    private val totalCount: AtomicInteger
) {
    suspend fun runAll() {
        val first = dtos.filter { it.adPriority!=null }.sortedWith(AdUnitPriorityComparator())
        // keep only units that have no loaded ad with the same priority yet
        val validDtos = mutableListOf<IKAdUnitDto>().apply {
            first.forEach {adUnit->
                val ad = adLoader.filterAds(adLoader.getPendingList(),adLoader.getAdListener()) { res->
                    matchesPriority(adUnit,res.first)
                }
                if(ad==null) add(adUnit)
            }

        }
        if (validDtos.isEmpty()) {
            adLoader.log("FP empty")
            adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // A maxCount of zero or below falls back to 10 permits; a maxCount of 3 gives 3.
        val semaphoreLimit = if (maxCount > 0) maxCount else 10
        val semaphore = Semaphore(semaphoreLimit)
        // Counted after filtering, so five units with two skipped gives 3.
        val total = validDtos.size
        validDtos.forEach { dto ->
            semaphore.withPermit {
                val callback = ParallelLoadCallback(totalCount, total, adLoader, adListener, dto,scope)
                // Nothing here calls the listener once loading starts; only the callback receives
                // it.
                adLoader.loadAd(scope, dto, placement, null, timeout, useFlag, callback)
            }
        }
    }

    companion object {
        internal fun matchesPriority(dto: IKAdUnitDto, ad: IKSdkBaseLoadedAd): Boolean {
            return dto.adPriority != null && ad.adPriority == dto.adPriority
        }
    }
}
