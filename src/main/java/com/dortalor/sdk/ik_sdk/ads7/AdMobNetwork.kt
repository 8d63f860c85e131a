/*
 * Loads and shows AdMob native ads for the SDK's ad controller. A load goes through loadAd into
 * the private extension loadCoreAd, which records the load start, checks for an app context and
 * then runs CoreAdLoadBlock on the IO dispatcher. Ads are shown in one of three ways: directly
 * with showAdWithAdObject, from the cache with showCachedAd (which runs ShowCachedAdLambda on
 * Main), or from a NativeLoadedAd wrapper with showLoadedAd. Every direct show attaches the
 * paid-event listener from buildPaidEvent, so impression revenue goes to both AdRevenueTracker and
 * Adjust.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader2.AdController
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.startup.launch
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import com.sybelix.errors.AdErrorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AdMobNetwork : AdController(AdNetwork.AD_MOB) {

    override suspend fun loadAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        screen: String,
        adLayout: String,
        adIndex: Int,
        isPreload: Boolean,
        loadListener: AdLoadListener
    ) {
        // adLayout is not passed on, so the load is the same for every layout.
        loadCoreAd(scope, adUnit, screen, adIndex, isPreload, loadListener)
    }

    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd,
        scriptName: String,
        screen: String,
        showAdListener: AdEventListener4
    ) {
        // The show priority comes from the loaded ad's own priority, and the same value goes to
        // both ShowListener and onShow.
        val showPriority = AdScriptName.getShowValue(adReady.adPriority)
        (adReady.loadedAd as NativeAd?)?.setOnPaidEventListener(
            (adReady.loadedAd as NativeAd?)?.let {
                // When the ad has no unit id, "unknown" is used so that revenue events still carry
                // a unit.
                buildPaidEvent(
                    ad = it,
                    adUnitId = adReady.unitId ?: "unknown",
                    screen = screen
                )
            }
        )
        log("showAdWithAdObject start show")
        // The listener is set before onShow is called, and it is the object that
        // NativeAdLoadListener calls for clicks and impressions on a loaded ad.
        adReady.listener = ShowListener(showAdListener, showPriority,this)
        log("showAdWithAdObject start show $screen")
        showAdListener.onShow(adReady, showPriority, getPlacement())
    }

    override fun showCachedAd(
        scope: CoroutineScope,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4
    ) {
        // The cached-ad lookup and the show run on the Main dispatcher.
        scope.launch(
            dispatcher = Dispatchers.Main,
            block = { ShowCachedAdLambda(this@AdMobNetwork, scriptName, screen, showAdListener)() }
        )
    }

    override fun showLoadedAd(
        scope: CoroutineScope,
        screen: String,
        scriptName: String,
        adObject: NativeLoadedAd,
        showAdListener: AdEventListener4
    ) {
        // If the wrapper holds no ad object, the error is reported at once and no coroutine is
        // launched.
        if (adObject.adObject == null) {
            showAdListener.onShowError(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                scriptName,
                adNetworkName
            )
            return
        }
        scope.launch(
            block = ShowAdObjectLambda(this, adObject, showAdListener, scriptName, screen)
        )
    }

    private companion object {
        /**
         * Written as an extension on AdMobNetwork inside the companion so that it can use the
         * instance's log and getPlacement.
         */
        fun AdMobNetwork.loadCoreAd(
            scope: CoroutineScope,
            adUnit: IKAdUnitDto,
            screen: String,
            adIndex: Int,
            isPreload: Boolean,
            loadListener: AdLoadListener
        ) {
            log("loadCoreAd pre start")
            // This timestamp is taken once and passed to both trackLoadStart and CoreAdLoadBlock,
            // so every later load event is measured from the same moment.
            val requestTime = System.currentTimeMillis()
            // A null unit id becomes an empty string and surrounding whitespace is removed, so "
            // abc " becomes "abc".
            val adUnitId = adUnit.adUnitId.orEmpty().trim().toString()
            // An ad unit with no priority is treated as priority 0.
            val priority = adUnit.adPriority ?: 0
            AdEventTracker.trackLoadStart(
                owner = this,
                requestTime = requestTime,
                priority = priority,
                adUnitId = adUnitId,
                screen = screen
            )

            val startContext = SdkInitializer.getAppContext()
            // Without an app context, the error goes out through notifyLoadError, its return value
            // is logged, and the load stops before any IO work begins.
            if (startContext == null) {
                val errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
                val errorMessage = "loadCoreAd "
                log(
                    AdErrorFactory.notifyLoadError(
                        loadListener,
                        getPlacement(),
                        IKAdError(errorCode),
                        errorMessage,
                        errorCode
                    )
                )
                return
            }

            // The real request runs on IO, and CoreAdLoadBlock is given the same scope so it can
            // launch follow-up work in it.
            scope.launchOnDispatcher(
                dispatcher = Dispatchers.IO,
                block = CoreAdLoadBlock(
                    adUnitId = adUnitId,
                    loadListener = loadListener,
                    provider = this,
                    isPreload = isPreload,
                    adUnit = adUnit,
                    startContext = startContext,
                    requestTime = requestTime,
                    priority = priority,
                    screen = screen,
                    adIndex = adIndex,
                    scope = scope
                )
            )
        }
    }

    fun buildPaidEvent(
        ad: NativeAd?,
        adUnitId: String,
        screen: String,
    ): OnPaidEventListener {
        // Each paid event changes micros into currency units, so valueMicros 2500 becomes 0.0025,
        // and this same amount goes to AdRevenueTracker and to Adjust.
        return OnPaidEventListener { adValue ->
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // AdMob reports revenue in micros of the currency unit
            adRevenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
            AdRevenueTracker.trackRevenue(
                adNetworkName,
                adValue.valueMicros / 1E06,
                adValue.currencyCode,
                adUnitId,
                ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adPlacement,
                screen
            )
            adRevenue.setAdRevenuePlacement(adPlacement)
            adRevenue.setAdRevenueUnit(adUnitId)
            // Placement and unit are set before trackAdRevenue, because the revenue object is
            // passed to Adjust as it stands at this call.
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}
