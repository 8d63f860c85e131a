/*
 * Loads AdMob app open ads for a configured ad unit and reports each paid event to both
 * AdRevenueTracker and Adjust. loadAd tracks the start, then checks the app context, the trimmed
 * unit id and the cache state, and fails the AdLoadListener early if any check fails. Otherwise it
 * calls AppOpenAd.load on the main thread with an AppOpenLoadCallback. The loader and that
 * callback share an AdLoadListener2 and a loaded-ad holder through Ref.ObjectRef.
 * createPaidListener wraps reportPaidEvent as an OnPaidEventListener bound to one ad and
 * placement.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ralrono.v3.AdErrorFactory
import kotlin.jvm.internal.Ref

/**
 * Loads AdMob app open ads and reports their paid events.
 */
class AppOpenAdLoader : OpenAdBase(AdNetwork.AD_MOB) {

    companion object {
        /**
         * Each companion helper takes the loader as an explicit argument and forwards to its
         * members; only reportPaidEvent adds logic of its own.
         */
        internal fun getAdUnit(loader: AppOpenAdLoader) = loader.getAdUnit()

        internal fun reportPaidEvent(
            loader: AppOpenAdLoader,
            ad: AppOpenAd?,
            placement: String,
            value: AdValue
        ) {
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            // AdMob reports revenue in micros, so a valueMicros of 2_500 becomes 0.0025 in the
            // ad's currency, and this same converted amount goes to both trackers.
            val amount = value.valueMicros / 1_000_000.0
            adjustRevenue.setRevenue(amount, value.currencyCode)

            // This value is used whenever the ad, its response info or its adapter class name is
            // null, so the trackers always receive a non-null unit id and network name.
            val fallback = "unknown"
            AdRevenueTracker.track(
                adUnit = loader.getAdUnit(),
                value = amount,
                currencyCode = value.currencyCode,
                adUnitId = ad?.adUnitId ?: fallback,
                networkName = ad?.responseInfo?.mediationAdapterClassName ?: fallback,
                adFormat = loader.adFormat,
                placement = placement,
            )

            // Adjust receives the loader's ad format as its placement, while AdRevenueTracker
            // above receives the caller's placement string.
            adjustRevenue.setAdRevenuePlacement(loader.adFormat)
            adjustRevenue.setAdRevenueUnit(ad?.adUnitId ?: fallback)

            // The Adjust event is sent only after revenue, placement and unit have all been set on
            // it.
            Adjust.trackAdRevenue(adjustRevenue)
        }

        internal fun logMessage(loader: AppOpenAdLoader, message: String) {
            loader.log(message)
        }

        internal fun resetLoading(loader: AppOpenAdLoader) {
            loader.setLoading(false)
        }
    }

    /**
     * The listener captures this loader, the ad and the placement, so later paid events are
     * attributed to the placement chosen when the listener was created.
     */
    fun createPaidListener(ad: AppOpenAd?, placement: String): OnPaidEventListener =
        OnPaidEventListener { value ->
            reportPaidEvent(this, ad, placement, value)
        }

    override suspend fun loadAd(
        ctaScope: CoroutineScope,
        config: IKAdUnitDto,
        s: String,
        bundleExtra: String,
        uuid: Int,
        native_enable: Boolean,
        loadListener: AdLoadListener,
    ) {
        log("loadCoreAd pre start")
        val startTime = System.currentTimeMillis()
        // A null unit id becomes an empty string, so the blank check below rejects it in the same
        // way as an id made only of spaces.
        val localUnit = config.adUnitId?.trim() ?: ""
        // A missing priority counts as 0 for both tracking and the cache check.
        val priority = config.adPriority ?: 0

        // Load start is tracked before any validation, so attempts that fail are recorded as well.
        AdEventTracker.trackLoadStart(this, startTime, priority, localUnit, s)
        val context = SdkInitializer.getAppContext()

        // No request can be made without an app context. The error is passed to the listener
        // through AdErrorFactory, and the text it returns is logged.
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

        val cacheSize = config.cacheSize ?: 0
        // If checkCache returns true for this priority, this cache size and the value 4, the
        // request is refused with READY_CURRENT_AD and no other ad is loaded.
        if (checkCache(priority, cacheSize, 4)) {
            loadListener.onFailed(getPlacement(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")
        val callback = AdLoadListener2(getPlacement(), config, loadListener)
        // These holders are shared with the load callback, which can fill in the loaded ad or
        // change the listener after this method has handed them over.
        val ref = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val callbackRef = Ref.ObjectRef<AdLoadListener2?>()
        callbackRef.element = callback

        val adLoadCallback = AppOpenLoadCallback(
            this,
            callbackRef,
            s,
            context,
            ref,
            uuid,
            config,
            ctaScope
        )
        val request = AdRequest.Builder().build()

        // The AdMob load call is made on the main thread. The request is tracked right after it is
        // issued, not when it completes.
        withContext(Dispatchers.Main) {
            AppOpenAd.load(
                context,
                localUnit,
                request,
                adLoadCallback,
            )
            AdEventTracker.trackRequest(this@AppOpenAdLoader, startTime, priority, localUnit, s)
        }
        // This runs only while the shared reference still holds a listener, so a load callback
        // that has already cleared it suppresses this call.
        callbackRef.element?.onLoadFinished(this, s)
    }
}
