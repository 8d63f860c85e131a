/*
 * Loads AdMob rewarded ads for the SDK and reports their paid events as revenue. loadAd logs a
 * load start, then stops early if there is no app context, the unit id is blank or checkReady says
 * an ad is already held. Otherwise it runs RewardedAdLoadTask on the main thread with a
 * RewardedLoadCallback. The callback and loadAd share the listener and the loaded ad through Ref
 * holders.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.rewarded.RewardedAdBase
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.sybelix.errors.AdErrorFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RewardedAdProvider : RewardedAdBase(AdNetwork.AD_MOB) {

    /**
     * Converts micros to currency units (2,500,000 micros becomes 2.5) and sends the same amount
     * to AdRevenueTracker and to Adjust; missing ad fields are reported as "unknown".
     */
    private fun reportPaidEvent(
        ad: RewardedAd?,
        unit: String,
        value: AdValue,
    ) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        adjustAdRevenue.setRevenue(value.valueMicros / 1000000.0, value.currencyCode)
        AdRevenueTracker.track(
            adUnitId,
            value.valueMicros / 1000000.0,
            value.currencyCode,
            ad?.adUnitId ?: "unknown",
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
            adType,
            unit
        )
        adjustAdRevenue.setAdRevenuePlacement(adType)
        adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    /**
     * Binds the ad and unit into a listener so the show path can attach revenue reporting to each
     * ad it shows.
     */
    fun createPaidEventListener(ad: RewardedAd?, unit: String) =
        OnPaidEventListener { value -> reportPaidEvent(ad, unit, value) }

    override suspend fun loadAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        placement: String,
        adUnitId: String,
        showTimeout: Int,
        adsFlag: Boolean,
        listener: AdLoadListener,
    ) {
        log("loadCoreAd pre start")
        // The current time in milliseconds is the trace id shared by the start event and the load
        // task.
        val traceId = System.currentTimeMillis()
        val priority = adUnit.adPriority ?: 0
        val formatAdUnitId = adUnit.adUnitId.orEmpty().trim()

        AdEventTracker.trackLoadStart(this, traceId, priority, formatAdUnitId, placement)

        val ctx = SdkInitializer.getAppContext()
        // Without an app context the failure goes through AdErrorFactory, which receives the
        // listener, and the method returns before loading.
        if (ctx == null) {
            log(AdErrorFactory.buildError(
                listener,
                this@RewardedAdProvider.placement,
                IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                "loadCoreAd ", IKSdkErrorCode.CONTEXT_NOT_VALID
            ))
            return
        }

        if (formatAdUnitId.isBlank()) {
            listener.onLoadFailed(this@RewardedAdProvider.placement, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        // An ad that is already ready ends the call with READY_CURRENT_AD instead of loading
        // another.
        if (checkReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            listener.onLoadFailed(this@RewardedAdProvider.placement, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")
        // Ref holders let the callback set the listener to null after it reports and store the
        // loaded ad, and loadAd sees the same values.
        val cb = Ref.ObjectRef<AdLoadListener2?>()
        cb.element = AdLoadListener2(this@RewardedAdProvider.placement, adUnit, listener)
        val ad = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val callback = RewardedLoadCallback(this, cb, placement, ctx, ad, showTimeout, adUnit, scope)

        val req = AdRequest.Builder().build()
        // The load task runs on the main dispatcher; loadAd resumes here once run returns.
        withContext(Dispatchers.Main) {
            RewardedAdLoadTask(this@RewardedAdProvider, traceId, priority, formatAdUnitId, placement, ctx, req, callback).run()
        }

        // This is null once the callback has reported a result, so onLoadEnded is sent only while
        // the listener is still set.
        cb.element?.onLoadEnded(this@RewardedAdProvider, placement)
    }
}
