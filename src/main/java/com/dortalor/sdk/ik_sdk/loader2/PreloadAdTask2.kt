/*
 * Preloads ads of one type by starting the in-app flow in the background and, in parallel, asking
 * each adapter's network loader to load. A CountDownLatch sized to the adapter list and an
 * AtomicBoolean are shared with every LatchLoadCallback, so the function waits for all adapters
 * before deciding. The in-app flow result is used only when no adapter reports an ad.
 */
package com.dortalor.sdk.ik_sdk.loader2

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadResult
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import com.dortalor.sdk.ik_sdk.listener.FailureResult
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Iterates all configured adapters and triggers loading for each supported
 * network (Admob / Max / Pangle / AdManager).
 * Unsupported networks count as a "failed" slot so the latch still completes.
 *
 * Once all slots are filled and no ad was loaded, awaits the in-app flow started
 * via [inAppFlowWaiter] and delivers its result to [AdLoadCallback].
 */
internal suspend fun CoroutineScope.preloadAdTask2(
    adType: String,
    listener: AdLoadCallback?,
    context: Context,
) {
    val adapters = AdUnitFetcher.getAdapters(adType)
    // An empty or missing adapter list fails at once, before any flow or loader is started.
    if (adapters.isNullOrEmpty()) {
        Logger.logDebug("IKNativeFullScreenController_") {
            com.ralrono.g1.a.m(IKSdkErrorCode.NO_DATA_TO_LOAD_AD, "preloadAd_ onAdLoadFail_ ")
        }
        listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // Started before the loop so the in-app flow runs while the adapters load.
    val deferredFlow = async { inAppFlowWaiter() }
    // One count per adapter, e.g. three adapters with one unknown network: one immediate countdown
    // plus two from callbacks.
    val latch = CountDownLatch(adapters.size)
    val hasAd = AtomicBoolean(false)

    for (adapter in adapters) {
        val networkId = adapter.adNetwork
        val knownNetwork = networkId == AdNetwork.AD_MOB.value ||
                networkId == AdNetwork.AD_MAX.value ||
                networkId == AdNetwork.AD_PAG.value ||
                networkId == AdNetwork.AD_MANAGER.value
        if (!knownNetwork) {
            latch.countDown()
            continue
        }

        val handler = when (networkId) {
            AdNetwork.AD_MOB.value -> AdUnitFetcher.getAdMobCoreLoader()
            AdNetwork.AD_MAX.value -> AdUnitFetcher.getMaxAdHandler()
            AdNetwork.AD_MANAGER.value -> AdUnitFetcher.getAdManagerLoader()
            AdNetwork.AD_PAG.value -> AdUnitFetcher.getPagAdapter()
            else -> null
        }
        // The callback shares the flag and latch, so every loader's result reaches the same
        // decision point.
        handler?.load(this, context, adapter, LatchLoadCallback(hasAd, latch))
    }

    // This blocks the calling thread rather than suspending.
    latch.await()

    if (hasAd.get()) {
        // An adapter ad takes precedence, so the pending in-app flow is cancelled.
        deferredFlow.cancel()
        listener?.onAdLoaded()
        return
    }

    // The flow result is cast to AdLoadResult and its success or failure is passed to the
    // listener.
    when (val flowResult = deferredFlow.await() as AdLoadResult) {
        is AdLoadSuccess -> listener?.onAdLoaded()
        is FailureResult -> listener?.onAdLoadFail(flowResult.error)
    }
}
