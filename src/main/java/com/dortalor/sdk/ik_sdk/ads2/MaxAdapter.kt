/*
 * Adapts AppLovin MAX banner-style ads (MaxAdView) to the shared ad pipeline in ScreenMetrics,
 * loading through the base class and showing already-loaded ads. loadAd either hands off to the
 * base load at once or first polls AdConfig2.bypass while AdConfig2.loadingState is held true. The
 * base class then calls loadCoreAd, which runs loadAdNative on the default dispatcher. On show,
 * each MaxAdView gets a revenue listener that reports to Adjust, then to AdRevenueTracker, then to
 * the show listener.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.shaded.errors.AdErrorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MaxAdapter : ScreenMetrics(AdNetwork.AD_MAX) {

    // Waits up to 3 s for the bypass flag before starting the base load
    private suspend fun loadAfterTimeout(
        coroutineScope: CoroutineScope,
        dto: IKAdapterDto?,
        listener: AdLoadCallback?
    ) {
        // Polls every 200 ms, checking the flag at 0, 200, …, 2800 ms (15 checks); if it never
        // turns true, the loop ends at 3000 and the load still starts.
        var totalDelayed = 0L
        while (totalDelayed < 3000) {
            if (AdConfig2.bypass) {
                super.loadAd(coroutineScope, dto, listener)
                return
            }
            delay(200)
            totalDelayed += 200
        }

        super.loadAd(coroutineScope, dto, listener)
    }

    override suspend fun loadCoreAd(
        ik_scope: CoroutineScope,
        ik_adUnitDto: IKAdUnitDto,
        ik_screen: String,
        ik_scriptName: String,
        ik_priority: Int,
        ik_blockRequestByScript: Boolean,
        ik_listenerAdLoadListener: AdLoadListener
    ) {
        val startTime = System.currentTimeMillis()
        // A null unit id becomes an empty string after trimming, so loadAdNative always receives a
        // non-null id.
        val adUnitId = ik_adUnitDto.adUnitId?.trim() ?: ""
        val currentPlacement = ik_adUnitDto.adPriority ?: 0

        // Load start is recorded before the context check, so a failed load due to a missing
        // context is still tracked as started.
        AdEventTracker.trackLoadStart(
            this,
            startTime,
            currentPlacement,
            adUnitId,
            ik_screen
        )
        val context = SdkInitializer.getAppContext()
        if (context == null) {
            logMessage(
                AdErrorFactory.create(
                    ik_listenerAdLoadListener,
                    getAdNetwork(),
                    IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                    "loadCoreAd ",
                    IKSdkErrorCode.CONTEXT_NOT_VALID
                )
            )
        } else {
            // loadAdNative runs off the caller's dispatcher; the blockRequestByScript flag is
            // passed on as forceUpdateAds.
            withContext(Dispatchers.Default) {
                loadAdNative(
                    adUnitId = adUnitId,
                    listener = ik_listenerAdLoadListener,
                    forceUpdateAds = ik_blockRequestByScript,
                    adUnitDto = ik_adUnitDto,
                    context = context,
                    startTime = startTime,
                    currentPlacement = currentPlacement,
                    screen = ik_screen,
                    priority = ik_priority,
                    scope = ik_scope
                )
            }
        }
    }

    /**
     * Runs only after loadAfterTimeout returns, so without the bypass flag loadingState stays true
     * for about 3 s of polling plus 30 s, roughly 33 s.
     */
    private suspend fun resetLoadingAfterDelay() {
        delay(30000)
        AdConfig2.loadingState.set(false)
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4
    ) {
        // loadedAd must be null or a MaxAdView; any other type makes this `as` cast throw.
        val placementShow = AdScriptName.getShowValue(adReady.adPriority)
        // Set revenue listener cho MaxAdView
        (adReady.loadedAd as MaxAdView?)?.setRevenueListener(
            createRevenueListener(
                screen,
                placementShow,
                showAdListener
            )
        )

        logMessage("showAdWithAdObject start show")

        // The show listener is attached before onShow fires, so callbacks raised during the show
        // reach AdShowListener.
        adReady.listener = AdShowListener(
            showAdListener,
            placementShow,
            this
        )

        logMessage("showAdWithAdObject start show $screen")
        showAdListener.onShow(
            adInfo = adReady,
            currentPlacement = placementShow,
            adNetwork = this.getAdNetwork()
        )
    }

    /**
     * With bypass already set, the load starts synchronously and loadingState is left untouched.
     */
    override fun loadAd(coroutineScope: CoroutineScope, dto: IKAdapterDto?, listener: AdLoadCallback?) {
        if (AdConfig2.bypass) {
            super.loadAd(coroutineScope, dto, listener)
            return
        }

        coroutineScope.launchSafely {
            AdConfig2.loadingState.set(true)
            loadAfterTimeout(coroutineScope, dto, listener)
            resetLoadingAfterDelay()
        }
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4
    ) {
        // Runs on the main dispatcher, since both onShow and the view attach the revenue listener
        // to UI objects.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            // When no ad is ready, showAdListener is told the show failed.
            getReadyAd()?.let {
                showAdWithAdObject(it, screen, scriptName, showAdListener)
            } ?: showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, adNetworkName)
        }
    }

    fun createRevenueListener(
        screen: String,
        placement: String,
        listener: AdEventListener4
    ): MaxAdRevenueListener {
        return MaxAdRevenueListener { ad ->
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            // Inside this lambda `this` is the adapter, so this value comes from the adapter's
            // placement member, not the placement parameter; the parameter is used only in
            // onRevenueTracked.
            adjustAdRevenue.setAdRevenuePlacement(this.placement)
            // This second setAdRevenueUnit overrides the previous one, substituting "unknown" when
            // the unit id is null.
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId ?: "unknown")

            Adjust.trackAdRevenue(adjustAdRevenue)
            // Here the network name fills the placement field and the adapter's placement fills
            // format, both reported in USD.
            AdRevenueTracker.track(
                adNetwork = adNetworkName,
                revenue = ad.revenue,
                currency = "USD",
                adUnitId = ad.adUnitId,
                placement = ad.networkName ?: "unknown",
                format = this.placement,
                screen = screen,
            )

            // A listener exception is swallowed, so it cannot escape the MAX revenue callback
            // after both trackers have already run.
            runCatching {
                listener.onRevenueTracked(
                    placement = placement,
                    customNetwork = adNetworkName,
                )
            }
        }
    }
}
