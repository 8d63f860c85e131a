/*
 * Loads AppLovin MAX interstitial ads for the interstitial adapter base class and reports the
 * revenue they earn. loadCoreAd checks the app context and the unit id. Unless isMaxCache is set,
 * it skips loading when a ready ad is already cached. Otherwise it builds a MaxInterstitialAd,
 * attaches a listener that shares the load session and ad holders with it, records tracking events
 * and starts the load. Each revenue event from createRevenueListener goes to Adjust, then to
 * AdRevenueTracker, then to the listener's impression callback. loadAdDeferred holds back the base
 * deferred load until MaxSdkState reports ready, polling for up to 3 seconds.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads5.InterstitialAdapter
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadSession
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.sdkcommon.util.AdErrorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class MaxInterstitialAdapter : InterstitialAdapter(AdNetwork.AD_MAX) {

    var ad : AdEventListener? = null

    fun createRevenueListener(
        slotName: String, listener: AdEventListener2
    ): MaxAdRevenueListener {
        // The listener captures this adapter and slotName, so every paid event is attributed to
        // this adapter's adType and the caller's slot.
        return MaxAdRevenueListener { onAdRevenuePaid(this, slotName, listener, it) }
    }

    private companion object {
        fun onAdRevenuePaid(
            adapter: MaxInterstitialAdapter,
            slotName: String,
            listener: AdEventListener2,
            maxAd: MaxAd,
        ) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            // Revenue is passed on exactly as MAX reports it and is always labelled USD.
            adjustAdRevenue.setRevenue(maxAd.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(maxAd.networkName)
            adjustAdRevenue.setAdRevenueUnit(maxAd.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(adapter.adType)
            adjustAdRevenue.setAdRevenueUnit(maxAd.adUnitId ?: "unknown")
            Adjust.trackAdRevenue(adjustAdRevenue)

            // The same revenue goes to the SDK's own tracker with slotName as the placement,
            // whereas Adjust received adType as the placement; a null network name becomes
            // "unknown".
            AdRevenueTracker.track(
                adapterName = adapter.adNetworkName,
                revenueValue = maxAd.revenue,
                currency = "USD",
                adUnitId = maxAd.adUnitId,
                networkName = maxAd.networkName ?: "unknown",
                adType = adapter.adType,
                placement = slotName
            )

            // The impression is reported only after both trackers have run, with an empty third
            // argument.
            listener.onImpression(adapter.adNetworkName, slotName, "", maxAd.adUnitId)
        }
    }


    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        dto: IKAdUnitDto,
        eventId: String,
        slotName: String,
        loadMode: Int,
        isMaxCache: Boolean,
        listener: AdLoadListener,
    ) {
        log("loadCoreAd pre start")
        // A single start time is shared by the pre-start and load-start events, so both are
        // measured from the same moment.
        val startTime = System.currentTimeMillis()
        // A null unit id becomes "" and whitespace is trimmed, so both a null id and "  " fail the
        // isBlank check below.
        val unitId = if (dto.adUnitId != null) dto.adUnitId.toString().trim() else ""
        val priority = dto.adPriority ?: 0
        AdEventTracker.trackPreStart(
            this,
            startTime,
            priority,
            unitId,
            eventId
        )
        // A MaxInterstitialAd cannot be built without an app context; in that case the else branch
        // reports CONTEXT_NOT_VALID through AdErrorFactory and logs what it returns.
        val context = SdkInitializer.appContext
        if (context != null) {
            if (unitId.isBlank()) {
                listener.onError(adFormat(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
                log("loadCoreAd unit empty")
                return
            }
            // Unless told otherwise, skip loading while a ready ad is already cached
            if (!isMaxCache) {
                val size = dto.cacheSize ?: 0
                // A null cacheSize counts as 0; a true result means a ready ad exists, so the load
                // ends as a READY_CURRENT_AD error.
                val hasReadyAd = waitForReady(priority, size, 8)
                if (hasReadyAd) {
                    listener.onError(adFormat(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
                    log("loadCoreAd an ad ready")
                    return
                }
            }
            log("loadCoreAd start")
            // The Ref holders let InterstitialAdListener and this method read and replace the same
            // session and loaded-ad objects by reference.
            val loadSession = Ref.ObjectRef<AdLoadSession?>()
            loadSession.element = AdLoadSession(adFormat(), dto, listener)
            val ad = Ref.ObjectRef<Any>()
            val maxAd = MaxInterstitialAd(unitId, context)
            // The listener is attached before loadAd so that the load callbacks reach
            // InterstitialAdListener.
            maxAd.setListener(InterstitialAdListener(this, ad, loadMode, maxAd, dto, loadSession, scope, eventId))
            AdEventTracker.trackLoadStart(
                this,
                startTime,
                priority,
                unitId,
                eventId
            )
            maxAd.loadAd()
            // The session element is nullable and shared with the listener, hence the safe call.
            loadSession.element?.onStart(this, eventId)
        } else {
            val error = IKSdkErrorCode.CONTEXT_NOT_VALID
            log(
                AdErrorFactory.notifyError(
                    listener,
                    adFormat(),
                    IKAdError(error),
                    "loadCoreAd ",
                    error
                )
            )
        }
    }

    override fun loadAdDeferred(
        scope: CoroutineScope,
        dto: IKAdapterDto,
        listener: AdLoadCallback
    ) {
        val isInitialized = MaxSdkState.isReady
        // When MAX is already ready, the base load runs at once without launching a coroutine.
        if (isInitialized) super.loadAdDeferred(scope, dto, listener)
        else {
            // Wait for the MAX SDK to finish initializing before loading
            scope.launchSafely {
                var totalWaitTime = 0L
                // Polls every 200 ms; after 15 delays totalWaitTime reaches 3000 and the loop
                // exits.
                while (totalWaitTime < 3000L) {
                    if (MaxSdkState.isReady) {
                        super.loadAdDeferred(scope, dto, listener)
                        return@launchSafely
                    }
                    delay(200L)
                    totalWaitTime += 200L
                }
                // On timeout the base load still runs, leaving an uninitialized SDK for it to
                // handle.
                super.loadAdDeferred(scope, dto, listener)
            }
        }
    }

}
