/*
 * Loads Google Ad Manager native ads for the AD_MANAGER network and shows them with revenue
 * tracking attached. loadAd checks the app context, the unit id and the cache, then builds an
 * AdLoader. The AdLoader's native-ad callback and its CoreAdListener share Ref holders for the
 * NativeAdLoadCallback and the loaded NativeAd, so both report through one AdLoadListener2. showAd
 * attaches a paid-event listener and hands the ad to the show listener. showCachedAd and
 * showAdObject run helper objects on a coroutine.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.loader2.AdController
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.tracking.CoreAdsTracking
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

internal class AdManagerLoader3 : AdController(AdNetwork.AD_MANAGER) {

    /**
     * Builds the listener that showAd attaches. Each paid event turns micros into currency units
     * (1,500,000 micros becomes 1.5) and reports that same amount to CoreAdsTracking and to
     * Adjust. The adapter name falls back to "unknown" when the ad or its response info is absent.
     */
    private fun createPaidEventListener(
        ad: NativeAd?,
        adUnitId: String,
        screen: String
    ): OnPaidEventListener {
        return OnPaidEventListener {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(it.valueMicros / 1E06, it.currencyCode)
            CoreAdsTracking.trackRevenue(
                adId,
                it.valueMicros / 1E06,
                it.currencyCode,
                adUnitId,
                ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                placement,
                screen
            )
            revenue.setAdRevenuePlacement(placement)
            revenue.setAdRevenueUnit(adUnitId)
            Adjust.trackAdRevenue(revenue)
        }
    }

    /**
     * The checks run in a fixed order: application context, then unit id, then cached ad. Each
     * failing check reports onAdLoadFailed and returns before any request is built. An ad that is
     * already ready is also reported this way, with READY_CURRENT_AD.
     */
    override suspend fun loadAd(
        coroutineScope: CoroutineScope,
        ad: IKAdUnitDto,
        adMobScriptName: String,
        screen: String,
        position: Int,
        reload: Boolean,
        listener: AdLoadListener
    ) {
        logEvent("loadCoreAd pre start")
        val startLoadTime = System.currentTimeMillis()
        // A null unit id becomes an empty string, and trimming turns a whitespace-only id into an
        // empty one, so the blank check below rejects both.
        val adUnit = ad.adUnitId?.trim() ?: ""
        val priority = ad.adPriority ?: 0
        // Pre-load tracking runs before validation, so it is recorded even for loads that are
        // rejected below.
        AdEventTracker.trackPreLoad(this, startLoadTime, priority, adUnit, adMobScriptName)
        // Context
        val context = SdkInitializer.getApplication() ?: run {
            listener.onAdLoadFailed(adNetworkInfo(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            logEvent("loadCoreAd ${IKSdkErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        // AdUnitId
        if (adUnit.isBlank()) {
            val adError = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            listener.onAdLoadFailed(adNetworkInfo(), adError)
            logEvent("loadCoreAd unit empty")
            return
        }
        // Cached Ad
        if (!reload) {
            // This runs only when reload is false; a reload always sends a new request even if a
            // cached ad exists.
            val isCached = checkCachedAd(
                ad.adPriority ?: 0, ad.cacheSize ?: 0, 8
            )
            if (isCached) {
                listener.onAdLoadFailed(
                    adNetworkInfo(),
                    IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
                )
                logEvent("loadCoreAd an ad ready")
                return
            }
        }
        // Start Loading
        logEvent("loadCoreAd start")
        // Shared state handed to the load callback and the ad listener
        val adLoadListenerRef = Ref.ObjectRef<AdLoadListener2?>()
        // The Ref holders are shared with the callbacks built below. notifyAdLoaded can clear the
        // load callback after its first delivery, and CoreAdListener sees the same holder and the
        // same nativeAdRef.
        adLoadListenerRef.element = AdLoadListener2(adNetworkInfo(), ad, listener)
        val nativeAdRef = Ref.ObjectRef<NativeAd?>()
        val adLoadCallbackRef = Ref.ObjectRef<AdLoadCallback2?>()
        adLoadCallbackRef.element = NativeAdLoadCallback(
            nativeAdRef,
            this,
            position,
            ad,
            adLoadListenerRef,
            coroutineScope,
            adMobScriptName
        )

        // AdLoader Builder
        val builder = AdLoader.Builder(context, adUnit)

        // Add Native Ads
        builder.forNativeAd { unifiedNativeAd ->
            notifyAdLoaded(context, adLoadCallbackRef, unifiedNativeAd)
        }

        // Video inside native ads starts muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        // AdLoader Build
        val adLoader = builder.withAdListener(CoreAdListener(this, adLoadCallbackRef, nativeAdRef)).build()

        AdEventTracker.trackStartLoad(this, startLoadTime, priority, adUnit, adMobScriptName)

        // The request is asynchronous. onLoadStarted fires right after the request is sent, and
        // the result arrives later through forNativeAd or CoreAdListener.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
        adLoadListenerRef.element?.onLoadStarted(this, adMobScriptName)
    }

    /**
     * When loadedAd is null, no paid-event listener is set and the show still proceeds. A missing
     * unit id is tracked as "unknown". The show value comes from the ad's priority.
     */
    override fun showAd(
        adReady: IKSdkBaseLoadedAd,
        scriptName: String,
        screen: String,
        showAdListener: AdEventListener4
    ) {
        val showValue = AdScriptName.getShowValue(adReady.adPriority)
        (adReady.loadedAd as NativeAd?)?.setOnPaidEventListener(
            (adReady.loadedAd as NativeAd?)?.let {
                createPaidEventListener(
                    it,
                    adReady.unitId ?: "unknown",
                    screen
                )
            }
        )
        logEvent("showAdWithAdObject start show")
        // The ad's listener is replaced by a BannerAdCallback before show is called, so events
        // raised during the show reach this callback.
        adReady.listener = BannerAdCallback(showAdListener, showValue, this)
        logEvent("showAdWithAdObject start show $screen")
        showAdListener.show(adReady, showValue, adNetworkInfo())
    }

    override fun showCachedAd(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4
    ) {
        // The cached-ad lookup and the show run on the main dispatcher.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            ShowCachedNativeAd(this@AdManagerLoader3, scriptName, screen, showAdListener)()
        }
    }

    override fun showAdObject(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        adObject: NativeLoadedAd,
        showAdListener: AdEventListener4
    ) {
        // An object with no underlying ad fails at once with NOT_VALID_ADS_TO_SHOW, and no
        // coroutine is launched.
        if (adObject.adObject == null) {
            showAdListener.onAdFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, adId)
            return
        }
        coroutineScope.launchSafely {
            ShowNativeAdObject(this@AdManagerLoader3, adObject, showAdListener, scriptName, screen)()
        }
    }

    companion object {
        /**
         * When both the context and the response extras exist and a mediation group name is
         * present, the group name becomes a Firebase user property whose value is the A/B test
         * variant. The ad is then passed to the load callback.
         */
        private fun notifyAdLoaded(
            context: Context?,
            adLoadCallbackRef: Ref.ObjectRef<AdLoadCallback2?>,
            unifiedNativeAd: NativeAd
        ) {
            val bundle = unifiedNativeAd.responseInfo?.responseExtras
            if (context != null && bundle != null) {
                bundle.getString("mediation_group_name")?.let { groupName ->
                    FirebaseAnalytics.getInstance(context).setUserProperty(
                        groupName,
                        bundle.getString("mediation_ab_test_variant")
                    )
                }
            }
            adLoadCallbackRef.element?.onAdLoaded(unifiedNativeAd)
            // Clearing the holder makes delivery one-shot: a later forNativeAd call for the same
            // load finds null and forwards nothing.
            adLoadCallbackRef.element = null
        }
    }
}
