/*
 * Starts one async load per adapter, waits for all of them, then makes one callback: loaded if
 * loadedIndex is above zero, otherwise NO_AD_FROM_SERVER.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

@Suppress("unused")
internal suspend fun CoroutineScope.loadFirstAds(adList: List<IKAdapterDto>, listener: AdLoadCallback) {
    // Every AdStateHolder shares both counters, so they are atomic across concurrent loads.
    val loadedIndex = AtomicInteger(0)
    val loadingIndex = AtomicInteger(0)

    val deferredList = adList.map { ad ->
        val adState = AdStateHolder(ad, this@loadFirstAds, loadedIndex, loadingIndex)
        async { adState.load() }
    }

    // If any load throws, awaitAll rethrows and no callback is made.
    deferredList.awaitAll()

    // An empty adList leaves loadedIndex at 0, so it reports failure.
    if (loadedIndex.get() > 0) {
        listener.onAdLoaded()
        AdLoadManager.log("loadFirstAds") { "loadFirstAdInner loaded" }
    } else {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdLoadManager.log("loadFirstAds") { "loadFirstAdInner loadFail" }
    }
}
