/*
 * Loads AdMob rewarded interstitial ads and reports their revenue, in the same order as the app
 * open loader. It tracks the start, checks the app context, the unit id and the cache, then calls
 * RewardedInterstitialAd.load on the main thread with a RewardedInterstitialLoadCallback. The
 * callback and the loader share the AdLoadListener2 and the loaded-ad holder through
 * Ref.ObjectRef. ShowRewardedInterstitialAction calls createPaidListener on a loaded ad before
 * showing it, and each paid event then goes through reportPaidEvent to AdRevenueTracker and
 * Adjust.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.rewarded.RewardAdBase
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ralrono.v3.AdErrorFactory
import kotlin.jvm.internal.Ref

/**
 * Loads AdMob rewarded interstitial ads and reports their paid events.
 */
class RewardedInterstitialLoader : RewardAdBase(AdNetwork.AD_MOB) {

    /**
     * This format string labels every revenue report from this loader, both as AdRevenueTracker's
     * format and as Adjust's placement.
     */
    override val adFormat: String = "rewarded_inter"

    companion object {
        internal fun getAdUnit(manager: RewardedInterstitialLoader) = manager.getAdUnit()

        internal fun reportPaidEvent(
            manager: RewardedInterstitialLoader,
            ad: RewardedInterstitialAd?,
            placement: String,
            adValue: AdValue,
        ) {
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by one million, so 1_200_000 micros is reported as 1.2 in
            // adValue.currencyCode.
            val revenue = adValue.valueMicros / 1_000_000.0
            adjustRevenue.setRevenue(revenue, adValue.currencyCode)

            // This replaces the unit id and the adapter class name when the ad or its response
            // info is null.
            val fallback = "unknown"
            AdRevenueTracker.track(
                adUnit = manager.getAdUnit(),
                value = revenue,
                currencyCode = adValue.currencyCode,
                adUnitId = ad?.adUnitId ?: fallback,
                networkName = ad?.responseInfo?.mediationAdapterClassName ?: fallback,
                adFormat = manager.adFormat,
                placement = placement,
            )

            adjustRevenue.setAdRevenuePlacement(manager.adFormat)
            adjustRevenue.setAdRevenueUnit(ad?.adUnitId ?: fallback)

            Adjust.trackAdRevenue(adjustRevenue)
        }

        internal fun logMessage(manager: RewardedInterstitialLoader, message: String) {
            manager.log(message)
        }

        internal fun resetLoading(manager: RewardedInterstitialLoader) {
            manager.setLoading(false)
        }
    }

    /**
     * Each listener is bound to one ad and one placement. It has to be installed on the ad before
     * show, or paid events during that show do not reach reportPaidEvent.
     */
    fun createPaidListener(ad: RewardedInterstitialAd?, placement: String): OnPaidEventListener =
        OnPaidEventListener { value ->
            reportPaidEvent(this, ad, placement, value)
        }

    override suspend fun loadAd(
        ctaScope: CoroutineScope,
        unitDto: IKAdUnitDto,
        placement: String,
        bundleExtra: String,
        uuid: Int,
        native_enable: Boolean,
        loadListener: AdLoadListener,
    ) {
        log("loadCoreAd pre start")
        val startTime = System.currentTimeMillis()
        // Trimming means an id made only of spaces counts as blank and is rejected below with
        // UNIT_AD_NOT_VALID.
        val localUnit = unitDto.adUnitId?.trim() ?: ""
        val priority = unitDto.adPriority ?: 0

        // Tracking uses the placement argument, while the early failure paths below report
        // getPlacement() to the listener.
        AdEventTracker.trackLoadStart(this, startTime, priority, localUnit, placement)
        val context = SdkInitializer.getAppContext()

        // A missing app context ends the load before the unit id is checked. AdErrorFactory
        // notifies the listener and returns text that is logged.
        if (context == null) {
            log(
                AdErrorFactory.createError(
                    loadListener,
                    getPlacement(),
                    IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                    "loadCoreAd ",
                    IKSdkErrorCode.CONTEXT_NOT_VALID,
                )
            )
            return
        }

        if (localUnit.isBlank()) {
            loadListener.onFailed(getPlacement(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        val cacheSize = unitDto.cacheSize ?: 0
        // ShowRewardedInterstitialAction waits on the same ad type value 8. When checkCache
        // returns true, the listener gets READY_CURRENT_AD and no request is made.
        if (checkCache(priority, cacheSize, 8)) {
            loadListener.onFailed(getPlacement(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")
        val callback = AdLoadListener2(getPlacement(), unitDto, loadListener)
        // The listener reference is shared with the load callback, so both sides can see whether a
        // result has already been delivered.
        val callbackRef = Ref.ObjectRef<AdLoadListener2?>()
        callbackRef.element = callback
        val ref = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val adLoadCallback = RewardedInterstitialLoadCallback(
            this,
            callbackRef,
            placement,
            context,
            ref,
            uuid,
            unitDto,
            ctaScope
        )
        val request = AdRequest.Builder().build()

        // The load starts on the main thread and the request is tracked at once; the result itself
        // arrives later through the callback.
        withContext(Dispatchers.Main) {
            RewardedInterstitialAd.load(
                context,
                localUnit,
                request,
                adLoadCallback,
            )
            AdEventTracker.trackRequest(this@RewardedInterstitialLoader, startTime, priority, localUnit, placement)
        }
        // This call is skipped when the callback has already cleared the shared listener
        // reference.
        callbackRef.element?.onLoadFinished(this, placement)
    }
}
