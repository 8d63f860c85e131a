/*
 * Falls back to a backup ad when a show has failed. It obtains a backup adapter on the default
 * dispatcher, loads an ad unit item for it, maps the adapter's network to a loader and hands the
 * load to AdEventTracker with a LoadAndShowBackupCallback. Each failed step reports the original
 * error to the listener as a show failure with the "unknown" ad id, and stops there.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.startup2.LoadAdaptersTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupAdLoader(
    private val listener: AdEventListener4?,
    private val error: IKAdError,
    private val placementId: String,
    private val showSource: String
) {

    suspend fun load() {
        val adapters = AdapterRegistry.firstAdapter
        val backupAdapter = withContext(Dispatchers.Default) {
            LoadAdaptersTask().invoke(this)
        }

        // enable != true covers both a null adapter and an adapter whose enable flag is false or
        // null.
        if (backupAdapter?.enable != true) {
            Logger.logDebug(TAG) { showFailMessage() }
            listener?.onAdShowFailed(error, placementId, UNKNOWN_ID)
            return
        }

        // Reached only with an enabled adapter; a null item means no ad unit could be built for
        // it, which ends the fallback.
        val backupItem = AdLoadCoordinator.loadAdUnit(backupAdapter)
        if (backupItem == null) {
            listener?.onAdShowFailed(error, placementId, UNKNOWN_ID)
            Logger.logDebug(TAG) { otherAdInvalidMessage() }
            return
        }

        // Only MAX and PAG have backup loaders here; any other network value ends the fallback
        // below.
        val source = when (backupAdapter.adNetwork) {
            AdNetwork.AD_MAX.value -> AdLoadCoordinator.maxLoader
            AdNetwork.AD_PAG.value -> AdLoadCoordinator.pagLoader
            else -> null
        }

        if (source == null) {
            Logger.logDebug(TAG) { networkInvalidMessage() }
            listener?.onAdShowFailed(error, placementId, UNKNOWN_ID)
            return
        }

        Logger.logDebug(TAG) { loadTimeoutMessage() }
        // showSource goes in as the ad unit id and placementId as the key, and mustLoadBackup is
        // false; the callback gets the chosen loader together with both strings.
        AdEventTracker.loadAd(
            source = source,
            scope = AdLoadCoordinator.scope,
            adUnitId = showSource,
            adUnitItem = backupItem,
            key = placementId,
            mustLoadBackup = false,
            listener = LoadAndShowBackupCallback(listener, placementId, source, showSource)
        )
    }

    private fun loadTimeoutMessage(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"

    private fun showFailMessage(): String = "loadAndShowBackupAd_ onAdShowFail"

    private fun otherAdInvalidMessage(): String =
        "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

    private fun networkInvalidMessage(): String =
        "loadAndShowBackupAd_ onAdShowFail_ network invalid"

    /**
     * UNKNOWN_ID is the ad id sent with every failure callback from load.
     */
    private companion object {
        const val TAG = "IKNativeController_"
        const val UNKNOWN_ID = "unknown"
    }
}
