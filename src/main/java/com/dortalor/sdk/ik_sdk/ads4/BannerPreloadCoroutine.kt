/*
 * Checks that ads may be shown, that an application context exists and that the base config has
 * adapters. The first check that fails calls the listener with its own error code and stops. Once
 * all checks pass, it hands the ad id, listener and context to bannerLoadCoroutine through c0.D.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.c0
import com.ralrono.ju.c
import java.lang.ref.WeakReference

private const val TAG = "BannerInlineController_"

private const val LOAD_FAIL_PREFIX = "preloadAd_ onAdLoadFail_ "

internal suspend fun CoroutineScope.bannerPreloadCoroutine(
    bannerPreloadListener: BannerPreloadListener,
    bannerAdId: String
) {
    if (!PremiumChecker.canShowAds()) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.USER_PREMIUM}" }
        bannerPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    val weakRef = WeakReference(SdkInitializer.appContext)
    val context = weakRef.get()
    if (context == null) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.CONTEXT_NOT_VALID}" }
        bannerPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }
    // loadConfig must run first, because baseConfig is read right after it.
    AdManager.loadConfig()
    val bannerAdRawData = AdManager.baseConfig
    val adItems = bannerAdRawData?.adapters
    if (adItems == null || adItems.isEmpty()) {
        Logger.logDebug(TAG) { "$LOAD_FAIL_PREFIX${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
        bannerPreloadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    // The check above only covers the base config's adapters. bannerLoadCoroutine then checks
    // AdManager.getAdapters for this id, and can still fail with NO_DATA_TO_LOAD_AD.
    c0.D({ bannerLoadCoroutine(bannerAdId, bannerPreloadListener, context) }, c.c)
}
