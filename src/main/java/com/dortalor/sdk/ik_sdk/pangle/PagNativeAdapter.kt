/*
 * Loads and shows PAG native ads for the native controller. loadCoreAd tracks a pre-load event and
 * fails early only when no SDK context is available. The blank unit id and ignoreCacheCheck are
 * passed on to LoadNativeAdCoroutine rather than checked here, and that task is launched on
 * Dispatchers.IO. Showing either picks a cached ad through ShowNativeAdCoroutine on the main
 * dispatcher, or shows a caller-supplied NativeLoadedAd through ShowNativeAdObjectCoroutine after
 * checking that it holds an ad object.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener
import com.dortalor.sdk.ik_sdk.nativead.NativeAdController
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Comment: Lớp quản lý Native Ad cho mạng PAG SDK
class PagNativeAdapter : NativeAdController(AdNetwork.AD_PAG) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        adObject: IKAdUnitDto,
        screen: String,
        scriptName: String,
        highestFloor: Int,
        ignoreCacheCheck: Boolean,
        callback: AdLoadListener
    ) {
        logMessage("loadCoreAd pre start")
        val startTime = System.currentTimeMillis()
        val adUnitId = adObject.adUnitId?.trim() ?: ""
        val adPriority = adObject.adPriority ?: 0
        AdEventTracker.trackPreLoad(this, startTime, adPriority, adUnitId, screen)

        val sdkContext = SdkInitializer.getContext()
        if (sdkContext == null) {
            val error = IKSdkErrorCode.CONTEXT_NOT_VALID
            callback.onAdLoadFail(identity(), IKAdError(error))
            logMessage("loadCoreAd $error")
            return
        }

        val loadTask = LoadNativeAdCoroutine(
            adUnitId, callback, this, ignoreCacheCheck, adObject,
            startTime, adPriority, screen, highestFloor, coroutineScope
        )
        // Unlike the banner load, this launches instead of suspending, so loadCoreAd returns
        // before any load result arrives.
        coroutineScope.launchWithSupervisorJob(Dispatchers.IO) { loadTask() }
    }

    /**
     * Parameters come as scriptName then screen, the reverse of the banner adapter;
     * ShowNativeAdCoroutine passes them in this order.
     */
    override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd,
        scriptName: String,
        screen: String,
        showAdListener: ShowAdListener
    ) {
        val showValue = AdScriptName.getShowValue(adReady.adPriority)
        logMessage("showAdWithAdObject start show " + screen)
        showAdListener.onAdShowReady(adReady, showValue, identity())
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        showAdListener: ShowAdListener
    ) {
        val showTask = ShowNativeAdCoroutine(this, scriptName, screen, showAdListener)
        // Runs the cached-ad lookup and show on the main dispatcher, launched under a supervisor
        // job.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { showTask() }
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        adObject: NativeLoadedAd,
        showAdListener: ShowAdListener
    ) {
        // A wrapper whose adObject is null is rejected at once with NOT_VALID_ADS_TO_SHOW, before
        // any coroutine starts.
        if (adObject.adObject == null) {
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, adNetwork)
            return
        }
        val showTask = ShowNativeAdObjectCoroutine(this, adObject, showAdListener, scriptName, screen)
        coroutineScope.launchSafe { showTask() }
    }
}
