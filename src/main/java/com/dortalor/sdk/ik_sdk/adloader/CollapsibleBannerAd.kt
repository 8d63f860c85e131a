/*
 * Loads a collapsible Ad Manager banner and reports the revenue it earns. loadAd goes straight to
 * loadCoreAd, which records the load start and checks the app context and unit id. It then builds
 * a sized view and a request whose AdMob extras mark it collapsible, attaches a callback and
 * listener that share one callback reference, and sends the request on the main thread. Paid
 * events pass through createPaidEventListener to trackPaidEvent, which sends revenue to both the
 * SDK tracker and Adjust.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads4.BannerCallbackDelegate
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadResultListener
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.model.LoadMode
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class CollapsibleBannerAd : ScreenMetrics(AdNetwork.AD_MANAGER) {
    override val placement: String = "banner_collapse"

    override suspend fun loadAd(
        adUnit: IKAdUnitDto,
        prod: IKSdkProdWidgetDetailDto,
        screen: String,
        callback: BannerCallbackDelegate
    ) = loadCoreAd(adUnit, prod, screen, callback)

    override suspend fun loadAdInScope(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        screen: String,
        scriptName: String,
        priority: Int,
        isBiddingHigh: Boolean,
        callback: AdLoadResultListener
    ) {
    }

    override fun showCachedAd(
        coroutineScope: CoroutineScope, screen: String, scriptName: String, showAdListener: ShowAdListener
    ) {
    }

    override fun showAd(
        adReady: IKSdkBaseLoadedAd, screen: String, scriptName: String, showAdListener: ShowAdListener
    ) {
    }

    private suspend fun loadCoreAd(
        at: IKAdUnitDto, prod: IKSdkProdWidgetDetailDto, screen: String, callback: BannerCallbackDelegate
    ) {
        val bt = System.currentTimeMillis()
        // A null id becomes empty and trimming turns whitespace-only ids into blanks, so the blank
        // check below catches both. A missing priority counts as 0.
        val unit = at.adUnitId?.trim() ?: ""
        val pri = at.adPriority ?: 0
        val tag = AdScriptName.getLoadValue(
            LoadMode.SEQUENTIALLY,
            AdScriptName.AdType.NORMAL,
            AdScriptName.Flow.IN_APP
        )
        val sname = AdScriptName.getShowValue(pri)
        // The start event is recorded before validation, so loads that fail on context or unit id
        // still log a start.
        AdEventTracker.onLoadStart(this@CollapsibleBannerAd, bt, pri, unit, tag)
        val context = SdkInitializer.getAppContext()
        // Returns before any view is created, and reports CONTEXT_NOT_VALID under the show name
        // derived from the priority.
        if (context == null) {
            val errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
            callback.onLoadFail(IKAdError(errorCode), sname, getAdName())
            log("loadCoreAd $errorCode")
            return
        }

        log("loadCoreAd pre start")
        // A unit id that is empty or whitespace fails here with UNIT_AD_NOT_VALID, and no request
        // is made.
        if (unit.isBlank()) {
            val error = IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID)
            callback.onLoadFail(error, sname, getAdName())
            log("loadCoreAd unit empty")
            return
        }

        log("loadCoreAd start")
        val ctx = withContext(Dispatchers.Default) { context }
        val mAdView = AdManagerAdView(ctx).also {
            // The size comes from getAdSize and must be set, along with the unit id, before loadAd
            // is called on the view.
            val size = getAdSize(ctx, null)
            it.adSize = size
            it.adUnitId = unit
        }
        val adRq = AdManagerAdRequest.Builder().apply {
            // Any exception thrown while building the extras is swallowed, so the request still
            // goes out without the collapsible settings.
            try {
                val bundle = Bundle()
                // Only the exact string "top" places the banner at the top. Null or any other
                // value falls back to "bottom".
                val position = if (prod.collapsePosition == "top") "top" else "bottom"
                bundle.putString("collapsible", position)
                // A new random id is generated on every call, so no two requests share one.
                bundle.putString("collapsible_request_id", UUID.randomUUID().toString())
                addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            } catch (e: Throwable) {
            }
        }

        // The flag and the holder are passed to both the load callback and the view listener, so
        // they act on the same shared state.
        val loaded = AtomicBoolean(false)
        val callbackRef = Ref.ObjectRef<AdLoadCallback2<AdManagerAdView>?>()
        callbackRef.element = CoreAdLoadCallback(
            this@CollapsibleBannerAd, loaded, unit, mAdView, at, screen, callback, tag, bt
        )
        mAdView.adListener =
            BannerAdListener(callbackRef, context, mAdView, this@CollapsibleBannerAd, callback, sname)
        // AdManagerAdView is a view, so loadAd runs on the main dispatcher. The request event is
        // logged only once a request is actually issued.
        withContext(Dispatchers.Main) {
            AdEventTracker.onLoadRequest(this@CollapsibleBannerAd, bt, pri, unit, tag)
            mAdView.loadAd(adRq.build())
        }
    }

    private fun trackPaidEvent(
        ad: AdManagerAdView?, adUnitName: String?, adValue: AdValue
    ) {
        // Converts micros to currency units, for example 1500000 micros gives 1.5.
        val value = adValue.valueMicros / 1000000.0
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        adjustAdRevenue.setRevenue(value, adValue.currencyCode)
        AdRevenueTracker.trackAdRevenue(
            adNetworkName,
            value,
            adValue.currencyCode,
            ad?.adUnitId ?: "unknown",
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
            placement,
            adUnitName
        )
        adjustAdRevenue.setAdRevenuePlacement(placement)
        adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    /**
     * Each paid event reported to the returned listener is forwarded to trackPaidEvent with the
     * captured view and unit name.
     */
    fun createPaidEventListener(
        ad: AdManagerAdView?, adUnitName: String?
    ) = OnPaidEventListener { adValue ->
        trackPaidEvent(ad, adUnitName, adValue)
    }
}
