/*
 * Loads the first batch of app-open ads with one coroutine per adapter and reports a single
 * outcome to the listener once every adapter has been settled. Each coroutine suspends until the
 * FirstAdLoadCallback built for it, which shares both counters, resumes its continuation. The
 * adapter's network value picks the loader. When all are done, any load counted in loadedCount
 * means success, and otherwise the listener gets NO_AD_FROM_SERVER.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

internal class LoadFirstAdsBatch(
    private val adapters: List<IKAdapterDto>,
    private val listener: AdLoadCallback,
) {

    suspend fun load(scope: CoroutineScope) {
        val loadedCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)
        val deferredList = adapters.map { dto ->
            scope.async {
                AdLoadManager.logLoadEvent("loadFirstAds") { processLog(dto) }
                suspendCancellableCoroutine<Unit> { continuation ->
                    val callback = FirstAdLoadCallback(loadedCount, continuation, dto, failCount)
                    when (dto.adNetwork) {
                        AdNetwork.AD_MOB.value ->
                            AdLoadManager.admobOpenLoader.loadAd(scope, dto, callback)
                        AdNetwork.AD_MANAGER.value ->
                            AdLoadManager.adManagerOpenLoader.loadAd(scope, dto, callback)
                        // A null MAX or Pangle loader, or any other network value, fails through
                        // the same callback with AD_NETWORK_NULL, so that adapter is settled like
                        // a real load failure.
                        AdNetwork.AD_MAX.value -> {
                            val loader = AdLoadManager.maxOpenLoader
                            if (loader != null) {
                                loader.loadAd(scope, dto, callback)
                            } else {
                                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                            }
                        }
                        AdNetwork.AD_PAG.value -> {
                            val loader = AdLoadManager.pangleOpenLoader
                            if (loader != null) {
                                loader.loadAd(scope, dto, callback)
                            } else {
                                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                            }
                        }
                        else -> callback.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                    }
                }
            }
        }
        // Waits for every adapter; with an empty adapters list this returns at once and
        // loadedCount stays 0, so the listener is told the load failed.
        deferredList.awaitAll()
        // With loadedCount at 1 after three adapters, for example, onAdLoaded is called; only a
        // count of 0 reaches the failure branch.
        if (loadedCount.get() > 0) {
            listener.onAdLoaded()
            AdLoadManager.logLoadEvent("loadFirstAds") { loadedLog() }
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLoadManager.logLoadEvent("loadFirstAds") { loadFailLog() }
        }
    }

    companion object {
        fun processLog(dto: IKAdapterDto): String = "loadFirstAdInner process ${dto.adNetwork}"

        fun loadedLog(): String = "loadFirstAdInner loaded"

        fun loadFailLog(): String = "loadFirstAdInner loadFail"
    }
}
