/*
 * Tries to load and show a backup banner through the inline collapse controller after an earlier
 * failure. It reads the banner config, picks an ad unit, and maps the adapter's network to a
 * controller; only AD_MAX yields one. A gap at any step logs a message, reports onAdFailedRetry
 * with the network name "unknown" and stops. Otherwise AdEventTracker.loadAndShowAd runs in the
 * controller's scope with a BannerCollapseLoadCallback wrapping the listener.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.logDebug

private class BannerCollapseInlineTask(
    private val listener: AdEventListener4?,
    private val error: IKAdError,
    private val scriptName: String,
    private val adNetworkName: String
) {
    suspend fun run() {
        val adapter = IKBannerCollapseInlineController.instance.fetchBannerConfig()
        // This fails when the adapter is null or when enable is false or null.
        if (adapter?.enable != true) {
            logDebug("IKBannerCollapseInlineController") { logNetworkInvalid() }
            // The incoming error is passed through; only the network name is replaced.
            listener?.onAdFailedRetry(error, scriptName, "unknown")
            return
        }
        val adDto = IKBannerCollapseInlineController.instance.getAdUnit(adapter)
        if (adDto == null) {
            listener?.onAdFailedRetry(error, scriptName, "unknown")
            logDebug("IKBannerCollapseInlineController") { logOtherAdInvalid() }
            return
        }
        val controller = when (adapter.adNetwork) {
            AdNetwork.AD_MAX.value -> IKBannerCollapseInlineController.adMaxController.value
            else -> null
        }
        if (controller == null) {
            logDebug("IKBannerCollapseInlineController") { logLoadTimeout() }
            listener?.onAdFailedRetry(error, scriptName, "unknown")
            return
        }
        logDebug("IKBannerCollapseInlineController") { logShowFail() }
        // Passes the incoming adNetworkName, not the adapter's network.
        AdEventTracker.loadAndShowAd(
            controller,
            IKBannerCollapseInlineController.instance.scope,
            adNetworkName,
            adDto,
            scriptName,
            false,
            BannerCollapseLoadCallback(listener, scriptName, controller, adNetworkName)
        )
    }

    /**
     * These are called only inside logDebug lambdas, so each string is built only if logDebug runs
     * the block.
     */
    companion object {
        fun logShowFail(): String = "loadAndShowBackupAd_ onAdShowFail"

        fun logOtherAdInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

        fun logNetworkInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"

        fun logLoadTimeout(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
