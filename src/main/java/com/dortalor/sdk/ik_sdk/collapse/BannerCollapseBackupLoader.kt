/*
 * Loads a backup collapsible banner through the MAX adapter, using the ad unit that AdLoaderHost
 * picks from its current adapter config. If the config is missing or disabled, no ad unit is
 * found, or the config names another network, the caller's listener gets the original show error
 * instead.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdShowFailListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.logDebug

private suspend fun loadBannerCollapseBackupLoader(
    listener: AdShowFailListener,
    showError: IKAdError,
    adId: String,
    placement: String
) {
    val config = AdLoaderHost.getAdapter()
    if (config == null || !config.enable) {
        logDebug("IKBannerCollapseBannerController") { "loadAndShowBackupAd_ loadSingleAdTimeout" }
        // Every failure path passes the caller's showError unchanged, with "unknown" as the
        // network, and returns without starting a load.
        listener.onAdShowFail(showError, adId, "unknown")
        return
    }

    val adUnit = AdLoaderHost.getAdUnit(config)
    if (adUnit == null) {
        listener.onAdShowFail(showError, adId, "unknown")
        return
    }

    // Only AD_MAX maps to an adapter, so configs for any other network end in the failure branch
    // below.
    val maxAdapter = when (config.adNetwork) {
        AdNetwork.AD_MAX.value -> AdLoaderHost.maxAdapter
        else -> null
    }

    if (maxAdapter == null) {
        logDebug("IKBannerCollapseBannerController") { "loadAndShowBackupAd_ onAdShowFail" }
        listener.onAdShowFail(showError, adId, "unknown")
        return
    }

    logDebug("IKBannerCollapseBannerController") { "loadAndShowBackupAd_ onAdShowFail_ network invalid" }

    // The load does not auto-reload, and its outcome goes to BannerCollapseBackupLoadListener,
    // which wraps the caller's listener, id, adapter and placement.
    AdEventTracker.loadAdCollapseBanner(
        adapter = maxAdapter,
        configKey = placement,
        scope = AdLoaderHost.scope,
        key = adId,
        adUnit = adUnit,
        isAutoReload = false,
        mListener = BannerCollapseBackupLoadListener(listener, adId, maxAdapter, placement)
    )
}
