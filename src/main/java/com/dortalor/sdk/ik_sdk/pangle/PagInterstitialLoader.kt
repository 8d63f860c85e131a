/*
 * Loads a Pangle interstitial ad for one ad unit. It records the start, then rejects the request
 * when there is no context, the unit id is blank or a cached ad is already ready. Otherwise it
 * builds a one-shot listener reference and a result slot that InterstitialLoadCallback fills. The
 * Pangle request is issued on the main dispatcher, after which the pending listener is told the
 * load has begun.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.appcore.v3.AdErrorFactory
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads5.InterstitialAdapter
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.startup2.AdsContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class PagInterstitialLoader : InterstitialAdapter(AdNetwork.AD_PAG) {

    override suspend fun loadAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        networkLabel: String,
        adPlacement: String,
        appLovinPriority: Int,
        reloadCurrent: Boolean,
        adListener: AdLoadListener,
    ) {
        log("loadCoreAd pre start")
        val start = System.currentTimeMillis()
        // A missing priority counts as 0; a null id becomes empty and a padded one is trimmed,
        // e.g. " abc " becomes "abc", so the blank check below catches both.
        val priority = adUnit.adPriority ?: 0
        val adUnitId = adUnit.adUnitId?.trim().orEmpty()

        // Tracked before any validation, so rejected requests still count as started.
        AdEventTracker.trackLoadStart(this, start, priority, adUnitId, networkLabel)

        if (AdsContextProvider.get() == null) {
            val errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
            log(AdErrorFactory.notifyLoadFailed(adListener, adTag, IKAdError(errorCode), "loadCoreAd ", errorCode))
            return
        }

        if (adUnitId.isBlank()) {
            adListener.onLoadFailed(adTag, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }

        if (isCachedAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 4)) {
            adListener.onLoadFailed(adTag, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }

        log("loadCoreAd start")
        // The callback clears this reference once the load has finished
        val listenerRef = Ref.ObjectRef<AdLoadListener2?>()
        listenerRef.element = AdLoadListener2(adTag, adUnit, adListener)
        val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val callback = InterstitialLoadCallback(
            this,
            listenerRef,
            networkLabel,
            loadedAdRef,
            appLovinPriority,
            adUnit,
            scope
        )

        val request = PAGInterstitialRequest()
        // loadAd is called on the main thread; the coroutine resumes once that call returns, not
        // when the ad finishes loading.
        withContext(Dispatchers.Main) {
            AdEventTracker.trackLoadEnd(this@PagInterstitialLoader, start, priority, adUnitId, networkLabel)
            PAGInterstitialAd.loadAd(adUnitId, request, callback)
        }
        // begin runs only while the reference is still set, so it is skipped if the callback
        // already finished and cleared it.
        listenerRef.element?.begin(this, networkLabel)
    }
}
