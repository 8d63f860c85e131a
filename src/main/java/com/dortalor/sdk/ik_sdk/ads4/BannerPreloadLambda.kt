/*
 * Preloads a banner for a placement by starting loads on every supported adapter, then reports one
 * overall result to the listener. An in-app flow request runs in parallel as a backup. A latch
 * sized to the adapter count and a shared success flag tie the loads together. The method waits on
 * the latch, then reports success and cancels the backup if the flag is set, or else reports
 * whatever result the backup returns.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadLogListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import com.dortalor.sdk.ik_sdk.listener.FailureResult
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class BannerPreloadLambda(
    val placementId: String,
    val listener: BannerPreloadLogListener,
    val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapters = BannerController.fetchAdapters(placementId)
        // An unknown placement, or one with no adapters, fails at once with NO_SCREEN_ID_AD before
        // any backup flow is started.
        if (adapters == null || adapters.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            Logger.logDebug("BannerController") {
                "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
            }
            return
        }
        val inAppFlowDeferred = scope.async(block = InAppFlowLambda())
        val latch = CountDownLatch(adapters.size)
        val anyAdLoaded = AtomicBoolean(false)
        for (adapter in adapters) {
            if (adapter.adNetwork != AdNetwork.AD_MOB.value &&
                adapter.adNetwork != AdNetwork.AD_MAX.value &&
                adapter.adNetwork != AdNetwork.AD_PAG.value &&
                adapter.adNetwork != AdNetwork.AD_MANAGER.value
            ) {
                // Skipped networks still count down, because otherwise the latch could never reach
                // zero and await would wait forever.
                latch.countDown()
                continue
            }

            val adapterInstance: AdEventTracker? = when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value      -> BannerController.adMobAdapter
                AdNetwork.AD_MAX.value      -> BannerController.maxAdapter
                AdNetwork.AD_PAG.value      -> BannerController.pangleAdapter
                AdNetwork.AD_MANAGER.value  -> BannerController.adManagerAdapter
                else                        -> null
            }

            Logger.logDebug("BannerController") { "preloadAd_ loadPreloadAd" }
            // Every load receives a callback built on the same latch and flag, so the results of
            // all adapters feed into one decision.
            adapterInstance?.loadBanner(
                scope,
                context,
                adapter,
                PreloadLatchCallback(anyAdLoaded, latch)
            )
        }
        // Blocks until every adapter has reported its load result
        latch.await()
        if (anyAdLoaded.get()) {
            inAppFlowDeferred.cancel()
            listener.onAdLoaded()
            return
        }
        // This is reached only when no adapter set the flag, and the backup flow's result is then
        // passed through to the listener.
        when (val result = inAppFlowDeferred.await()) {
            is AdLoadSuccess -> listener.onAdLoaded()
            is FailureResult -> listener.onAdLoadFail(result.error)
        }
    }
}
