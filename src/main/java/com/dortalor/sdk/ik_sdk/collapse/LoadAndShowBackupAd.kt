/*
 * Tries to load a backup native collapse ad after a show failure, using NativeCollapseController's
 * shared scope, adapter config and ad unit. Any path that cannot load reports the original error
 * through onAdFailedRetry with the network name "unknown". Otherwise the load goes to
 * AdEventTracker.trackAndLoad with a NativeCollapseLoadListener that carries the same listener,
 * script and screen.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.Logger

/**
 * The listener is nullable. When it is null, the failure paths only log and return.
 */
internal class LoadAndShowBackupAd(
    private val listener: AdEventListener4?,
    private val error: IKAdError,
    private val scriptName: String,
    private val screenName: String
) {

    companion object {
        private const val TAG = "IKNativeCollapseNativeController"

        fun logShowFail() = "loadAndShowBackupAd_ onAdShowFail"
        fun logOtherAdInvalid() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
        fun logNetworkInvalid() = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
        fun logLoadTimeout() = "loadAndShowBackupAd_ loadSingleAdTimeout"
    }

    /**
     * The checks run in this order: the adapter is present and enabled, the ad unit resolves, and
     * the network is supported. The first check that fails ends the call.
     */
    suspend operator fun invoke() {
        val scope = NativeCollapseController.scope
        val adapter = NativeCollapseController.fetchAdapterConfig()

        if (adapter == null || !adapter.enable) {
            Logger.logDebug(TAG) { logOtherAdInvalid() }
            listener?.onAdFailedRetry(error, scriptName, "unknown")
            return
        }

        val adUnit = NativeCollapseController.fetchAdUnit(adapter)
        if (adUnit == null) {
            listener?.onAdFailedRetry(error, scriptName, "unknown")
            Logger.logDebug(TAG) { logLoadTimeout() }
            return
        }

        // Only AD_MAX maps to a provider here. Any other network value goes to the failure branch,
        // even when an adapter and ad unit were found for it.
        val activityProvider = when (adapter.adNetwork) {
            AdNetwork.AD_MAX.value -> NativeCollapseController.adMaxController
            else -> null
        }

        if (activityProvider == null) {
            Logger.logDebug(TAG) { logNetworkInvalid() }
            listener?.onAdFailedRetry(error, scriptName, "unknown")
        } else {
            Logger.logDebug(TAG) { logShowFail() }
            // Later load events for this backup load go to the NativeCollapseLoadListener created
            // here, not directly to the caller's listener.
            AdEventTracker.trackAndLoad(
                activityProvider, scope, screenName, adUnit, scriptName, true,
                NativeCollapseLoadListener(listener, scriptName, activityProvider, screenName)
            )
        }
    }
}
