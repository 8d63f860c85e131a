/*
 * Loads native ads for one placement from every listed ad unit at once and gives the callback a
 * single outcome. A fallback native result is requested first. A latch sized to the list waits
 * until each entry has counted down, and a shared flag records whether any network loaded. If the
 * flag is set, the fallback is cancelled and success is reported; otherwise the fallback's result
 * decides.
 */
package com.dortalor.sdk.ik_sdk.loader2

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import com.dortalor.sdk.ik_sdk.listener.FailureResult
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class NativeAdPreloader(
    private val placement: String,
    private val listener: AdLoadCallback,
    private val context: Context,
) {
    suspend fun preloadAds(scope: CoroutineScope) {
        val adList = ServiceLocator.loadAdList(placement)

        if (adList.isNullOrEmpty()) {
            Logger.logDebug(NATIVE_LOG_TAG) { noDataMessage() }
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // Fallback result, awaited only when no network reports a loaded ad
        val fallbackResult = scope.async { ServiceLocator.awaitNativeAdResult() }

        // latch.await() blocks the thread, not just the coroutine, until the count reaches zero;
        // with three units and one unsupported network, two counts remain that only the
        // LatchAdListener instances holding this latch can release.
        val latch = CountDownLatch(adList.size)
        val isAnyAdLoaded = AtomicBoolean(false)

        adList.forEachIndexed { _, adUnit ->
            if (adUnit.adNetwork != AdNetwork.AD_MOB.value
                && adUnit.adNetwork != AdNetwork.AD_MAX.value
                && adUnit.adNetwork != AdNetwork.AD_PAG.value
                && adUnit.adNetwork != AdNetwork.AD_MANAGER.value
            ) {
                // Unsupported networks are skipped but still counted down, or the count could
                // never reach zero.
                latch.countDown()
            } else {
                val adNetwork = when (adUnit.adNetwork) {
                    AdNetwork.AD_MOB.value -> ServiceLocator.adMobNetwork
                    AdNetwork.AD_MAX.value -> ServiceLocator.adMaxNetwork
                    AdNetwork.AD_MANAGER.value -> ServiceLocator.adManagerNetwork
                    AdNetwork.AD_PAG.value -> ServiceLocator.adPagNetwork
                    else -> null
                }
                adNetwork?.loadAd(
                    scope = scope,
                    context = context,
                    data = adUnit,
                    callback = LatchAdListener(isAnyAdLoaded, latch)
                )
            }
        }

        latch.await()
        if (isAnyAdLoaded.get()) {
            fallbackResult.cancel()
            listener.onAdLoaded()
            return
        }

        // A result that is neither AdLoadSuccess nor FailureResult leaves the listener uncalled.
        when (val result = fallbackResult.await()) {
            is AdLoadSuccess -> listener.onAdLoaded()
            is FailureResult -> listener.onAdLoadFail(result.error)
        }
    }
    private companion object{

        const val NATIVE_LOG_TAG = "IKNativeController_"

        /**
         * with(IKSdkErrorCode) lets the template name the code without qualifying it.
         */
        fun noDataMessage() = with(IKSdkErrorCode) {
            """preloadAd_ onAdLoadFail_ $NO_DATA_TO_LOAD_AD"""
        }
    }
}
