/*
 * Loads AppLovin MAX rewarded ads and reports their paid impressions. loadRewardedAd tracks the
 * attempt and then rejects it if the app context is missing, the trimmed unit id is empty or
 * checkReady returns true. Otherwise it builds a MaxRewardedAd whose MaxLoadListener shares a
 * listener reference and a loaded-ad reference with this loader, and only then starts the load.
 * loadAd holds the base load back until AdConfig2.enabled turns on or about three seconds pass.
 * createRevenueListener sends each MAX revenue callback to trackRevenue, which reports it to
 * Adjust, RevenueTracker and the given listener.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2 as LoaderAdLoadListener2
import com.dortalor.sdk.ik_sdk.rewarded.RewardAdBase
import com.dortalor.sdk.ik_sdk.tracking.RevenueTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaxRewardedLoader : RewardAdBase(adNetwork = AdNetwork.AD_MAX) {

    internal var rewardCallback: AdEventListener? = null

    /**
     * The placement is fixed when the listener is built and reused for every impression it
     * reports.
     */
    internal fun createRevenueListener(placement: String, listener: AdEventListener2): MaxAdRevenueListener =
        MaxAdRevenueListener { trackRevenue(placement, listener, it) }


    // Reports a paid impression to Adjust, the revenue tracker and the listener
    internal fun trackRevenue(placement: String, listener: AdEventListener2, impression: MaxAd) {
        // Track revenue với Adjust
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustAdRevenue.setRevenue(impression.getRevenue(), "USD")
        adjustAdRevenue.setAdRevenueNetwork(impression.networkName)
        adjustAdRevenue.setAdRevenueUnit(impression.getAdUnitId())
        // Adjust and RevenueTracker get the base class's currentPlacement, while the placement
        // parameter goes to ikPlacement and to the listener.
        adjustAdRevenue.setAdRevenuePlacement(currentPlacement)
        // This second call replaces the unit set above, using "unknown" when the id is null.
        adjustAdRevenue.setAdRevenueUnit(impression.getAdUnitId() ?: "unknown")

        Adjust.trackAdRevenue(adjustAdRevenue)

        RevenueTracker.logAdRevenue(
            adNetwork = adTag,
            adRevenue = impression.revenue,
            currencyCode = "USD",
            adUnitName = impression.adUnitId,
            mediation = impression.networkName ?: "unknown",
            placement = currentPlacement,
            ikPlacement = placement,
        )

        // Revenue event for the listener
        listener.onPaidEvent(adTag, placement, "", impression.getAdUnitId())
    }


    override suspend fun loadRewardedAd(
        scope: CoroutineScope,
        unit: IKAdUnitDto,
        placement: String,
        adapter: String,
        type: Int,
        adLoadState: Boolean,
        callback: AdLoadListener
    ) {
        logStatus("loadCoreAd pre start")

        // One timestamp is shared by the pre-load and load-request events, so both describe the
        // same attempt.
        val requestTime = System.currentTimeMillis()

        // A null or blank id becomes empty; for example, "  " trims to "" and is rejected below
        // with UNIT_AD_NOT_VALID.
        val amId = unit.adUnitId?.trim().orEmpty()
        val priority = unit.adPriority ?: 0

        // This runs before any validation, so attempts that are rejected are still recorded.
        AdEventTracker.trackPreLoad(this, requestTime, priority, amId, placement)

        val context = SdkInitializer.getAppContext() ?: run {
            callback.onAdLoadFail(adNetworkName(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            logStatus("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }

        // Check ad unit is empty
        if (amId.isEmpty()) {
            callback.onAdLoadFail(adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logStatus("loadCoreAd unit empty")
            return
        }

        // A missing priority or cache size is passed as 0. A true result refuses the load with
        // READY_CURRENT_AD.
        val adCacheState = checkReady(unit.adPriority ?: 0, unit.cacheSize ?: 0, 8)

        // Check ad ready
        if (adCacheState) {
            callback.onAdLoadFail(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logStatus("loadCoreAd an ad ready")
            return
        }

        logStatus("loadCoreAd start")

        // Both references are handed to MaxLoadListener, so it and this method work on the same
        // listener wrapper and the same loaded-ad slot.
        val isCallbackAlive = Ref.ObjectRef<LoaderAdLoadListener2?>()
        isCallbackAlive.element = LoaderAdLoadListener2(adNetworkName(), unit, callback)
        val loadedAd = Ref.ObjectRef<Any?>()

        val rewardedAd = MaxRewardedAd.getInstance(amId, context)

        val stateProvider = ReadyStateProvider(this)
        // The listener is attached before loadAd, so callbacks from this request have somewhere to
        // go.
        rewardedAd.setListener(
            MaxLoadListener(
                this,
                loadedAd,
                type,
                rewardedAd,
                unit,
                stateProvider,
                isCallbackAlive,
                scope,
                placement
            )
        )

        AdEventTracker.trackLoadRequest(this, requestTime, priority, amId, placement)

        rewardedAd.loadAd()
        // onLoadStarted runs only if the reference still holds the wrapper after the load request.
        isCallbackAlive.element?.onLoadStarted(this, placement)
    }

    override fun loadAd(
        scope: CoroutineScope,
        adapterDto: IKAdapterDto?,
        callback: AdLoadCallback?
    ) {
        // When the flag is already on, the base load runs at once on the caller's thread, with no
        // coroutine.
        if (AdConfig2.enabled) {
            super.loadAd(scope, adapterDto, callback)
            return
        }

        // Waits up to 3 s for AdConfig2.enabled, then loads either way
        scope.launch(Dispatchers.Default) {
            var waited = 0L
            // The loop checks 15 times, at 0 to 2800 ms, then falls through to the unconditional
            // load.
            while (waited < 3000L) {
                if (AdConfig2.enabled) {
                    // Inside the coroutine, super still calls RewardAdBase.loadAd, and it receives
                    // the caller's scope, not the coroutine's.
                    super.loadAd(scope, adapterDto, callback)
                    return@launch
                }
                delay(200L)
                waited += 200L
            }
            super.loadAd(scope, adapterDto, callback)
        }
    }
}
