/*
 * Preloads each stored adapter for a placement through the controller that matches its network and
 * waits until every adapter is accounted for. It then reports success to the listener or falls
 * back to the in-app flow. A latch sized to the adapter count and a shared AtomicBoolean link the
 * preload callbacks to the waiting code.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun PreloadAdsLambda(
    placementId: String,
    scope: CoroutineScope,
    listener: NativeAdLoadListener
) {
    val existingData = ServiceLocator.adRepository.getAdapters(placementId)
    if (!existingData.isNullOrEmpty()) {
        // The latch holds one count per adapter. Unsupported networks count down at once below,
        // while supported ones pass the latch to AdLoadCallback along with the shared flag.
        val latch = CountDownLatch(existingData.size)
        val isPreloadSuccess = AtomicBoolean(false)

        existingData.forEach { model ->
            when (model.adNetwork) {
                AdNetwork.AD_MOB.value,
                AdNetwork.AD_MAX.value,
                AdNetwork.AD_PAG.value,
                AdNetwork.AD_MANAGER.value -> {
                    model.adNetwork.let { adNetwork ->
                        val loader = when (adNetwork) {
                            AdNetwork.AD_MOB.value -> ServiceLocator.adMobController
                            AdNetwork.AD_MAX.value -> ServiceLocator.maxController
                            AdNetwork.AD_MANAGER.value -> ServiceLocator.adManagerController
                            AdNetwork.AD_PAG.value -> ServiceLocator.pagController
                            else -> null
                        }
                        // The loader is never null here, because the outer when admits only these
                        // four network values.
                        loader?.apply {
                            preload(
                                builder = scope,
                                value = model,
                                validationListener = AdLoadCallback(isPreloadSuccess, latch)

                            )
                        }

                    }
                }
                else -> {

                    latch.countDown()
                }
            }
        }

        // This blocks the calling thread, not just the coroutine, which is why PreloadLaunchLambda
        // runs this code on the IO dispatcher.
        latch.await()

        if (isPreloadSuccess.get()) {
            listener.onAdLoaded()
        } else {
            // If nothing set the flag, the in-app flow is launched in the given scope as a
            // fallback, and the listener is not called directly.
            scope.launch {
                InAppFlowLambda(listener)
            }
        }

    } else {
        // A null or empty adapter list fails at once with NO_DATA_TO_LOAD_AD, and no latch is
        // created.
        Logger.log("IKNativeController_") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
