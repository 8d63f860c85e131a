/*
 * Preloads a banner for one ad unit by starting every configured network adapter and reporting a
 * single outcome to the BannerPreloadListener. A missing widget detail, a disabled unit or an
 * empty adapter list each fail early with their own error code. A CountDownLatch sized to the
 * adapter list is handed to each LatchAdListener and holds the function until every adapter is
 * accounted for. The in-app flow result decides the outcome only when no adapter sets isSuccess.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.listener.AdLoadFailure
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.c0
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "BannerInlineController_"

private const val LOAD_FAIL_PREFIX = "preloadAd_ onAdLoadFail_ "

internal suspend fun CoroutineScope.bannerLoadCoroutine(
    adUnitId: String,
    adPreloadListener: BannerPreloadListener,
    context: Context
) {
    val nativeAds = AdConfigService.getWidgetDetail(adUnitId)
    if (nativeAds == null) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
        adPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    // enable is nullable, so null counts as disabled, the same as false.
    if (nativeAds.enable != true) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.DISABLE_PRELOAD}" }
        adPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
        return
    }
    val selectedAdapters = AdManager.getAdapters(adUnitId)
    if (selectedAdapters == null || selectedAdapters.isEmpty()) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
        adPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    // Launched before any adapter loads, so the in-app flow runs alongside them. Its result is
    // read only if isSuccess stays false.
    val callback = c0.f(this, null, { inAppFlowWaitCoroutine() }, 3)
    val latch = CountDownLatch(selectedAdapters.size)
    val isSuccess = AtomicBoolean(false)
    for (adapter in selectedAdapters) {
        val networkName = adapter.adNetwork
        if (networkName == AdNetwork.AD_MOB.value ||
            networkName == AdNetwork.AD_MANAGER.value ||
            networkName == AdNetwork.AD_MAX.value ||
            networkName == AdNetwork.AD_PAG.value
        ) {
            val nativeLoader = when (networkName) {
                AdNetwork.AD_MOB.value -> {
                    AdManager.adMobBannerLoader
                }
                AdNetwork.AD_MANAGER.value -> {
                    AdManager.adManagerBannerLoader
                }
                AdNetwork.AD_MAX.value -> {
                    AdManager.maxBannerLoader
                }
                AdNetwork.AD_PAG.value -> {
                    AdManager.pangleBannerLoader
                }
                else -> null
            }
            if (nativeLoader != null) {
                nativeLoader.loadAd(this, context, adapter, LatchAdListener(isSuccess, latch))
            }
        } else {
            // An unsupported network counts down here so the latch can still reach zero. For
            // example, with three adapters where one is unsupported, the latch starts at 3 and
            // drops to 2 here, and the other two are left to their listeners.
            latch.countDown()
        }
    }
    // Blocks until every adapter has reported its result
    latch.await()
    // A success from any single adapter wins over the in-app flow result.
    if (isSuccess.get()) {
        adPreloadListener.onAdLoaded()
        return
    }
    // Only AdLoadSuccess and AdLoadFailure are handled. Any other result throws
    // NoWhenBranchMatchedException.
    when (val adLoadResult = callback.r()) {
        is AdLoadSuccess -> adPreloadListener.onAdLoaded()
        is AdLoadFailure -> adPreloadListener.onAdLoadFail(adLoadResult.error)
        else -> throw NoWhenBranchMatchedException()
    }
}
