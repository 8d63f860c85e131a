/*
 * Preloads a full-screen native ad after a chain of guards: ad loading must be allowed, the app
 * context must be available, and the native full-screen config must list at least one adapter. The
 * first guard that fails sends a matching IKAdError code to the listener and returns. Otherwise
 * the load runs as PreloadAdTask2 on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NativeFullScreenPreloader(
    private val listener: AdLoadCallback?,
    private val placementId: String
) {

    /**
     * Guards run in a fixed order, so a premium user gets USER_PREMIUM even when the context or
     * config is missing.
     */
    suspend fun preload() {
        if (!PremiumChecker.canLoadAds()) {
            Logger.logDebug(TAG) { userPremiumMessage() }
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }

        val context = WeakReference(SdkInitializer.appContext).get()
        if (context == null) {
            Logger.logDebug(TAG) { contextInvalidMessage() }
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }

        // Waits for the controller's DTO before reading it; a null DTO, a null adapter list and an
        // empty list all end in NO_DATA_TO_LOAD_AD.
        NativeFullScreenController.awaitNativeFullScreenDto()
        val baseDto = NativeFullScreenController.nativeFullScreenDto?.adapters
        if (baseDto.isNullOrEmpty()) {
            Logger.logDebug(TAG) { noDataMessage() }
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // preload stays suspended until the task, invoked with the IO scope, returns.
        withContext(Dispatchers.IO) {
            PreloadAdTask2(
                placementId = placementId,
                listener = listener,
                appContext = context
            ).invoke(this)
        }
    }

    /**
     * Each log message appends the same error code that is sent to the listener to a common
     * prefix.
     */
    companion object {
        private const val TAG = "IKNativeFullScreenController_"

        private fun userPremiumMessage(): String =
            "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.USER_PREMIUM

        private fun contextInvalidMessage(): String =
            "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.CONTEXT_NOT_VALID
        private fun noDataMessage(): String =
            "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.NO_DATA_TO_LOAD_AD
    }
}
