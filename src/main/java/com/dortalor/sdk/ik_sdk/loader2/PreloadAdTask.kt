/*
 * Checks whether a native ad preload for one placement may run, then hands it to
 * NativeAdPreloader. run checks, in order, the premium state, the application context, service
 * readiness and the configured adapters. The first failing check is logged and reported to the
 * listener, and run stops there. Only after every check passes does it switch to Dispatchers.IO to
 * preload, so the preloader's blocking latch wait stays off the caller's thread.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal class PreloadAdTask(
    private val listener: AdLoadCallback,
    private val adPlacement: String
) {
    suspend fun run(scope: CoroutineScope) {
        if (!PremiumChecker.isPremium()) {
            Logger.logDebug(NATIVE_LOG_TAG) { premiumFailMessage() }
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        val context = WeakReference(SdkInitializer.appContext).get()
        if (context == null) {
            Logger.logDebug(NATIVE_LOG_TAG) { contextInvalidMessage() }
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        ServiceLocator.awaitReady()
        val adsItem = ServiceLocator.config?.adapters
        // A null config, null adapters and an empty list all end here with NO_DATA_TO_LOAD_AD.
        if (adsItem.isNullOrEmpty()) {
            Logger.logDebug(NATIVE_LOG_TAG) { noDataMessage() }
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        withContext(Dispatchers.IO) {
            val preloader = NativeAdPreloader(adPlacement, listener, context)
            preloader.preloadAds(this)
        }
    }

    /**
     * Each message builder is passed inside a Logger.logDebug lambda; with(IKSdkErrorCode) lets
     * the templates name their codes without qualifying them.
     */
    private companion object {
        const val NATIVE_LOG_TAG = "IKNativeController_"

        fun premiumFailMessage() = with(IKSdkErrorCode) {
            """preloadAd_ onAdLoadFail_ $USER_PREMIUM"""
        }

        fun contextInvalidMessage() = with(IKSdkErrorCode) {
            """preloadAd_ onAdLoadFail_ $CONTEXT_NOT_VALID"""
        }

        fun noDataMessage() = with(IKSdkErrorCode) {
            """preloadAd_ onAdLoadFail_ $NO_DATA_TO_LOAD_AD"""
        }
    }
}
