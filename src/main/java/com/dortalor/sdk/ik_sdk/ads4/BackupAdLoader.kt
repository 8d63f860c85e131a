/*
 * Runs a fallback ad when a primary ad has failed. It takes an adapter and its ad unit from
 * AdsListener, maps the adapter's network to the MAX or PAG controller, and starts a load with a
 * LoadAndShowBackupListener wrapped around the original listener. Each early exit reports
 * onAdShowFail with the stored adError and the source "unknown".
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.log.logDebug

class BackupAdLoader(
    private val listener: AdEventListener4,
    private val adError: IKAdError,
    private val placementId: String,
    private val adUnitId: String,
) {

    suspend fun run() {
        val adapter = AdsListener.getAdapter()
        // A null adapter ends the attempt. Because the test is `enable == false`, a null enable
        // value still goes ahead, and only an explicit false stops it.
        if(adapter == null || adapter.enable == false){
            logDebug("BannerController") { timeoutLog() }
            listener.onAdShowFail(adError, placementId, "unknown")
            return
        }
        val adUnitDto = AdsListener.getAdUnit(adapter)

        if (adUnitDto == null) {
            listener.onAdShowFail(adError, placementId, "unknown")
            return
        }

        // Only the AD_MAX and AD_PAG values map to a controller. Any other adNetwork string, or
        // null, yields null and ends in the failure branch below.
        val backupAd: LoadedAd ? = when (adapter.adNetwork) {
            AdNetwork.AD_MAX.value -> {
                AdsListener.maxController.value
            }

            AdNetwork.AD_PAG.value -> {
                AdsListener.pagController.value
            }


            else -> {
                null
            }
        }

        if (backupAd == null) {
            logDebug(
                "BannerController"
            ) { networkInvalidLog() }
            listener.onAdShowFail(
                adError,
                placementId,
                "unknown"
            )
            return
        }

        logDebug("BannerController") { showFailLog() }

        // The reload callback is turned off. The wrapper gets the original listener, the
        // placement, this backupAd and the original ad unit id, and it receives the load result
        // instead of the caller's listener.
        backupAd.loadAdWithCallback(
            adUnitId,
            adUnitDto,
            placementId,
            scope = AdsListener.scope,
            hasWidgetReloadCallback = false,
            listener = LoadAndShowBackupListener(
                originalListener = listener,
                placementId = placementId,
                backupAd = backupAd,
                originalAdUnitId = adUnitId
            )
        )
    }

    companion object {
        private fun timeoutLog()  = "loadAndShowBackupAd_ loadSingleAdTimeout"

        private fun networkInvalidLog() = "loadAndShowBackupAd_ onAdShowFail_ network invalid"

        private fun showFailLog()  = "loadAndShowBackupAd_ onAdShowFail"


    }

}
