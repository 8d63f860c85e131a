/*
 * Preloads a banner for one screen id after three checks, each of which reports its own error code
 * to the listener and logs it before returning: ads must be allowed, an app context must exist,
 * and the loaded config must list adapters. Only then does work move to the IO dispatcher, where
 * BannerPreloadLambda runs with the screen id, listener and context.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadLogListener
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal class BannerPreloadFlow(
    private val listener: BannerPreloadLogListener,
    private val screenId: String
) {
    suspend fun run() {
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            Logger.logDebug("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}" }
            return
        }
        // The context is held strongly from here on; when appContext is null the flow fails with
        // CONTEXT_NOT_VALID.
        val context = WeakReference(SdkInitializer.appContext).get()
        if (context == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            Logger.logDebug("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}" }
            return
        }

        // load runs before sdkConfig is read; a null config fails the same way as an empty adapter
        // list.
        AdConfigRepository.load()
        val config = AdConfigRepository.sdkConfig

        val adapters = config?.adapters
        if (adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            Logger.logDebug("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
            return
        }

        withContext(Dispatchers.IO) {
            BannerPreloadLambda(
                placementId = screenId,
                listener = listener,
                context = context
            ).invoke(this)
        }
    }
}
