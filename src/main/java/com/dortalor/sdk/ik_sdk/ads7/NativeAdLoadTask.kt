/*
 * Runs one AdMob native ad request. It first rejects a blank unit id and, unless skipCacheCheck is
 * set, a unit that already has a ready ad. run fills Ref holders with a LoadCallbackAdapter, an
 * AdLoadListener2 and an empty pendingResult, and the adapter and CoreNativeAdListener share these
 * holders. A loaded ad passes through onNativeAdLoaded to the adapter, which is then cleared from
 * its holder.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class NativeAdLoadTask(
    private val unitId: String,
    private val listener: AdLoadListener,
    private val loader: AdMobCoreLoader,
    private val skipCacheCheck: Boolean,
    private val adUnit: IKAdUnitDto,
    private val context: Context,
    private val startTime: Long,
    private val priority: Int,
    private val placement: String?,
    private val cacheSize: Int,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        if (unitId.isBlank()) {
            listener.onAdLoadFail(loader.adTypeName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            AdMobCoreLoader.logStep(loader, "loadCoreAd unit empty")
            return
        }
        // A missing priority or cache size counts as 0. A ready ad ends the attempt with
        // READY_CURRENT_AD, reported through onAdLoadFail.
        if (!skipCacheCheck && loader.isAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            listener.onAdLoadFail(loader.adTypeName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            AdMobCoreLoader.logStep(loader, "loadCoreAd an ad ready")
            return
        }
        AdMobCoreLoader.logStep(loader, "loadCoreAd start")
        // These Ref holders let the lambdas and listeners created below read and replace the same
        // objects after run has returned.
        val loadListener = Ref.ObjectRef<AdLoadListener2?>()
        loadListener.element = AdLoadListener2(loader.adTypeName, adUnit, listener)
        val pendingResult = Ref.ObjectRef<Any?>()
        val callback = Ref.ObjectRef<AdLoadCallback2?>()
        callback.element = LoadCallbackAdapter(pendingResult, loader, cacheSize, adUnit, loadListener, scope, placement)
        val builder = AdLoader.Builder(context, unitId)
        builder.forNativeAd { ad -> onNativeAdLoaded(context, callback, ad) }
        val nativeOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(2)
            .build()
        builder.withNativeAdOptions(nativeOptions)
        val adLoader = builder.withAdListener(
            CoreNativeAdListener(loader, callback, pendingResult)
        ).build()
        // The load-start event is recorded just before the request is sent, using the start time
        // taken in startPreload.
        AdEventTracker.trackLoadStart(loader, startTime, priority, unitId, placement)
        adLoader.loadAd(AdRequest.Builder().build())
        // Tracking starts once loadAd has returned. The result arrives later through the builder's
        // native-ad and listener callbacks.
        loadListener.element?.startTracking(loader, placement)
        return
    }

    companion object {
        @JvmStatic
        fun onNativeAdLoaded(
            context: Context?,
            callback: Ref.ObjectRef<AdLoadCallback2?>,
            ad: NativeAd
        ) {
            // The response info or its extras may be missing. A null context or bundle skips only
            // the analytics step, and the ad is still delivered.
            val extras: Bundle? = ad.getResponseInfo()?.getResponseExtras()
            // Records the mediation group and its A/B test variant as an analytics user property
            if (context != null && extras != null) {
                val groupName = extras.getString("mediation_group_name")
                if (groupName != null) {
                    FirebaseAnalytics.getInstance(context)
                        .setUserProperty(groupName, extras.getString("mediation_ab_test_variant"))
                }
            }
            val cb = callback.element
            if (cb != null) cb.onNativeAdLoaded(ad)
            // Clearing the holder means any later call through this method finds null and delivers
            // nothing more.
            callback.element = null
        }
    }
}
