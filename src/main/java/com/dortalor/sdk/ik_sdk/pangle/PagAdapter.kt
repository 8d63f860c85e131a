/*
 * Loads Pangle app-open ads for the OpenAdBase framework. loadCoreAd records a pre-load event and
 * rejects the request when there is no app context, the unit id is blank, an ad is already ready,
 * or no current activity is available. Otherwise it starts PAGAppOpenAd.loadAd with an
 * AppOpenLoadCallback and tracks the request on the main dispatcher. The load result and the later
 * onLoadStarted call share the AdLoadListener2 through a Ref that the callback clears, so
 * onLoadStarted reaches the listener only if no result has arrived yet.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.sybelix.ads.AdErrorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PagAdapter : OpenAdBase(AdNetwork.AD_PAG) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        requestId: String,
        source: String,
        priority: Int,
        isReload: Boolean,
        listener: AdLoadListener
    ) {
        this.log("loadCoreAd pre start")
        val startTime = System.currentTimeMillis()
        // A missing priority or cache size counts as 0; i and i2 hold the same value, one for the
        // pre-load event and one for the ready check and the request event.
        val i = adUnit.adPriority ?: 0
        val i2 = adUnit.adPriority ?: 0
        val i3 = adUnit.cacheSize ?: 0
        val adUnitId = adUnit.adUnitId
        // A null id becomes an empty string and whitespace is trimmed, so loadAd receives "123"
        // for " 123 ", and a null id fails the blank check.
        val unitId = (adUnitId ?: "").trim().toString()
        AdEventTracker.trackPreLoad(this, startTime, i, unitId, requestId)
        val context = SdkInitializer.getAppContext()
        if (context == null) {
            // notifyLoadError reports CONTEXT_NOT_VALID to the listener, and the text it returns
            // is logged.
            this.log(AdErrorFactory.notifyLoadError(listener, networkName(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID), "loadCoreAd ", IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        if (unitId.isBlank()) {
            listener.onAdLoadFail(this.networkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            this.log("loadCoreAd unit empty")
            return
        }
        // When hasReadyAd reports a ready app-open ad for this priority and cache size, the
        // listener gets READY_CURRENT_AD instead of a new load.
        if (hasReadyAd(i2, i3, 4)) {
            listener.onAdLoadFail(this.networkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            this.log("loadCoreAd an ad ready")
            return
        }
        this.log("loadCoreAd start")
        val holder = AdLoadListener2(this.networkName(), adUnit, listener)
        // The Ref lets the load callback null out the listener, so onLoadStarted below can tell
        // that a result already came.
        val loadedAd: Ref.ObjectRef<AdLoadListener2?> = Ref.ObjectRef()
        loadedAd.element = holder
        val loadedAd2: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        val callback = AppOpenLoadCallback(this, loadedAd, requestId, loadedAd2, priority, adUnit, scope)
        // Any exception from the activity lookup is treated the same as having no activity.
        val activity = try {
            ActivityProvider.currentActivity()
        } catch (e: Throwable) {
            null
        }
        if (activity !is Activity) {
            listener.onAdLoadFail(this.networkName(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            this.log("loadCoreAd activity not valid")
            return
        }
        val request = PAGAppOpenRequest(activity)
        // 15 * 1000 gives 15000 as the request timeout.
        request.setTimeout(15 * 1000)
        PAGAppOpenAd.loadAd(unitId, request, callback)
        // The request event is tracked after loadAd returns, and loadCoreAd suspends until that
        // main-thread step finishes.
        withContext(Dispatchers.Main) {
            ReportLoadLambda(this@PagAdapter, startTime, i2, unitId, requestId).invoke()
        }
        // The load callback clears the listener once the ad has loaded or failed.
        loadedAd.element?.onLoadStarted(this, requestId)
    }
}
