/*
 * Loads rewarded interstitial ads on the Ad Manager network and reports their revenue. loadCoreAd
 * tracks a load start. It then fails fast through the listener when there is no app context, when
 * the unit id is blank or when checkAdReady returns true; otherwise it starts a
 * RewardedInterstitialLoader on the main dispatcher. The load callback shares two mutable holders
 * with loadCoreAd, one for the AdLoadListener2 and one for the loaded ad. Paid events of a shown
 * ad go through createPaidEventListener to trackAdRevenue, which sends one amount to both
 * AdRevenueTracker and Adjust.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.rewarded.RewardAdBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AdManagerAdapter : RewardAdBase(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnitDto: IKAdUnitDto,
        adId: String,
        type: String,
        priority: Int,
        keepShow: Boolean,
        listener: AdLoadListener
    ) {
        logMessage("loadCoreAd pre start")
        val startTimeMillis = System.currentTimeMillis()
        // A null unit id becomes an empty string and surrounding whitespace is trimmed, so " unit
        // " becomes "unit", while an all-space id ends up blank and is rejected below.
        val adUnit = adUnitDto.adUnitId?.trim() ?: ""
        val adsPri = adUnitDto.adPriority ?: 0

        AdEventTracker.trackLoadStart(
            owner = this,
            startTimeMillis = startTimeMillis,
            priority = adsPri,
            adUnitId = adUnit,
            placement = adId
        )
        val context = SdkInitializer.appContext
        // Each early exit reports to the listener under unitKey and returns before any request is
        // built or loaded.
        if (context == null) {
            val ikError = IKSdkErrorCode.CONTEXT_NOT_VALID
            listener.onLoadFailed(unitKey, IKAdError(ikError))
            logMessage("loadCoreAd " + ikError)
            return
        }

        if (adUnit.isBlank()) {
            val ikError = IKSdkErrorCode.UNIT_AD_NOT_VALID
            listener.onLoadFailed(unitKey, IKAdError(ikError))
            logMessage("loadCoreAd unit empty")
            return
        }

        // checkAdReady gets the unit priority, the cache size (0 when unset) and 8; a true result
        // refuses the load with READY_CURRENT_AD.
        if (checkAdReady(adsPri, adUnitDto.cacheSize ?: 0, 8)) {
            val ikError = IKSdkErrorCode.READY_CURRENT_AD
            listener.onLoadFailed(unitKey, IKAdError(ikError))
            logMessage("loadCoreAd an ad ready")
            return
        }

        logMessage("loadCoreAd start")
        // A mutable reference gives the load callback and the call after the load one shared slot
        // for the listener.
        val syncAdLoadCallback = Ref.ObjectRef<AdLoadListener2?>().apply {
            element = AdLoadListener2(unitKey, adUnitDto, listener)
        }
        val result = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val callback = RewardedInterstitialLoadCallback(
            owner = this,
            loadedAdHolder = syncAdLoadCallback,
            adUnitId = adId,
            context = context,
            resultHolder = result,
            priority = priority,
            dto = adUnitDto,
            continuation = scope,
        )
        val request = AdManagerAdRequest.Builder().build()

        // loadCoreAd suspends only until the loader's load() returns on the main dispatcher, then
        // resumes for the load-started notice.
        withContext(Dispatchers.Main) {
            RewardedInterstitialLoader(
                owner = this@AdManagerAdapter,
                startTimeMillis = startTimeMillis,
                priority = adsPri,
                adUnitId = adUnit,
                placement = adId,
                context = context,
                request = request,
                callback = callback
            ).load()
        }
        // The load-started notice goes out only if no load callback has cleared the holder by the
        // time the load call returns.
        syncAdLoadCallback.element?.onLoadStarted(this, adId)
    }

    private companion object {
        fun getAdId(adManagerAdapter: AdManagerAdapter) = adManagerAdapter.adId
        /**
         * Converts micros to currency units for each report, so a valueMicros of 2_500_000 becomes
         * 2.5 in adValue.currencyCode. The amount goes to AdRevenueTracker with adId as type and
         * adType as placement, then to Adjust. A null ad makes the unit id and network read
         * "unknown".
         */
        fun trackAdRevenue(
            d5: AdManagerAdapter,
            rewardedInterstitialAd: RewardedInterstitialAd?,
            pId: String,
            adValue: AdValue,
        ) {
            val adRevenue = AdjustAdRevenue("admob_sdk").apply {
                setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            }

            AdRevenueTracker.track(
                adsType = getAdId(d5),
                valueMicros = adValue.valueMicros / 1_000_000.0,
                currencyCode = adValue.currencyCode,
                adUnitId = rewardedInterstitialAd?.adUnitId ?: "unknown",
                network = rewardedInterstitialAd?.responseInfo?.mediationAdapterClassName
                    ?: "unknown",
                placement = d5.adType,
                adId = pId
            )

            adRevenue.adRevenuePlacement = d5.adType
            adRevenue.adRevenueUnit = rewardedInterstitialAd?.adUnitId ?: "unknown"
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    /**
     * Each call returns a new listener that captures the given ad and pId; nothing is tracked
     * until the ad SDK reports a paid event.
     */
    fun createPaidEventListener(
        rewardedInterstitialAd: RewardedInterstitialAd?,
        pId: String,
    ): OnPaidEventListener {
        return OnPaidEventListener { adValue ->
            trackAdRevenue(this, rewardedInterstitialAd, pId, adValue)
        }
    }
}
