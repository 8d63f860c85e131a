/*
 * Tries a fallback native full-screen ad once the current ad has failed to show. It awaits the
 * adapter config, resolves its ad unit, picks a network handler and starts a load whose outcome
 * goes to BackupAdShowListener. Each early exit reports the original error to the listener, with
 * "unknown" as the network name.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope

/** Loads and shows a backup native full-screen ad after the current ad failed to show. */
internal class LoadAndShowBackupAd(
    private val listener: AdEventListener?,
    private val error: IKAdError,
    private val scriptName: String,
    private val screen: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val ad: IKAdapterDto? = AdUnitFetcher.awaitNativeFullScreenDto()

        // A missing adapter and a disabled one are treated the same, and nothing more is fetched.
        if (ad == null || !ad.enable) {
            Logger.logDebug("IKNativeFullScreenController_") { logOnAdShowFail() }
            listener?.onShowFailed(error, scriptName, "unknown")
            return
        }

        val adUnit: IKAdUnitDto = AdUnitFetcher.fetchAdUnit(ad) ?: run {
            listener?.onShowFailed(error, scriptName, "unknown")
            Logger.logDebug("IKNativeFullScreenController_") { logOtherAdInvalid() }
            return
        }

        // Only adapters whose network has a handler take the backup path; any other falls through
        // to the network-invalid failure at the end.
        handlerFor(ad)?.let { handler ->
            Logger.logDebug("IKNativeFullScreenController_") { logLoadSingleAdTimeout() }

            val s = AdUnitFetcher.scope
            val showListener = BackupAdShowListener(listener, scriptName, handler, screen)

            // Results go through BackupAdShowListener, which also holds the handler and screen,
            // instead of straight to listener; the load runs in AdUnitFetcher.scope.
            AdEventTracker.loadCoreAd(handler, s, screen, adUnit, scriptName, false, showListener)
            return
        }

        Logger.logDebug("IKNativeFullScreenController_") { logNetworkInvalid() }
        listener?.onShowFailed(error, scriptName, "unknown")
    }

    // Only MAX and Pangle can serve the backup full-screen ad
    private fun handlerFor(adapterDto: IKAdapterDto?): NativeFullScreenAdHandler? =
        when {
            // A null adapter matches neither branch and yields null.
            adapterDto?.adNetwork == AdNetwork.AD_MAX.value -> AdUnitFetcher.maxHandler
            adapterDto?.adNetwork == AdNetwork.AD_PAG.value -> AdUnitFetcher.pagHandler
            else -> null
        }

    private companion object {
        fun logOnAdShowFail(): String = "loadAndShowBackupAd_ onAdShowFail"

        fun logOtherAdInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

        fun logNetworkInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"

        fun logLoadSingleAdTimeout(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
