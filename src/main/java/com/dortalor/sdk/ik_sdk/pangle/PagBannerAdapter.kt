/*
 * Loads and shows PAG banner ads for the banner controller. loadCoreAd tracks a pre-load event and
 * rejects the request if there is no SDK context, if the unit id is blank, or, unless
 * ignoreCacheCheck is set, if a cached ad is already ready. Otherwise it builds a PAGBannerRequest
 * sized from the screen width and runs LoadBannerAdCoroutine on the main dispatcher. Load results
 * go through PagBannerLoadListener to PagBannerResultListener, which shares Ref holders for the
 * LoadAdCallback and the loaded ad. Showing goes through ShowBannerAdCoroutine, which picks a
 * cached ad and calls showAdWithAdObject.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.banner.BannerAdController
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.controller.LoadAdCallback
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Lớp quản lý Banner Ad cho mạng PAG SDK
open class PagBannerAdapter : BannerAdController(AdNetwork.AD_PAG) {

    final override suspend fun loadCoreAd(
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
        // A null unit id becomes an empty string so the blank check below rejects it; whitespace
        // is trimmed before both tracking and loading.
        val adUnitId = adObject.adUnitId?.trim() ?: ""
        val adPriority = adObject.adPriority ?: 0
        AdEventTracker.trackPreLoad(this, startTime, adPriority, adUnitId, screen)

        val sdkContext = SdkInitializer.getContext()
        // Each early failure reports through callback.onAdLoadFail with this adapter's identity
        // and returns before onLoadRequested is ever called.
        if (sdkContext == null) {
            val error = IKSdkErrorCode.CONTEXT_NOT_VALID
            callback.onAdLoadFail(identity(), IKAdError(error))
            logMessage("loadCoreAd $error")
            return
        }
        if (adUnitId.isBlank()) {
            callback.onAdLoadFail(identity(), IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            logMessage("loadCoreAd unit empty")
            return
        }
        // Skipped when ignoreCacheCheck is true, so a caller can force a new load even when
        // isAdReady reports a usable cached ad; null priority and cache size count as 0.
        if (!ignoreCacheCheck && isAdReady(adObject.adPriority ?: 0, adObject.cacheSize ?: 0, 8)) {
            callback.onAdLoadFail(identity(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }

        logMessage("loadCoreAd start")
        val bannerSize = getBannerSize(sdkContext, scriptName)
        // Only a PagCustomSizeBannerAdapter supplies an explicit ad size; for any other instance
        // adSize is null.
        val adSize = if (this is PagCustomSizeBannerAdapter) getAdSize(scriptName) else null

        val request = PAGBannerRequest(bannerSize)
        // Các tham chiếu dùng chung với listener để cập nhật trạng thái khi load xong
        val loadCallback = Ref.ObjectRef<LoadAdCallback?>()
        // The Ref holders let the listener chain read and update the same callback and loaded-ad
        // slots when the SDK reports a result, after this method has set them up.
        loadCallback.element = LoadAdCallback(identity(), adObject, callback)
        val loadedAdHolder = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val bannerLoadListener = Ref.ObjectRef<AdLoadCallback2?>()
        bannerLoadListener.element = PagBannerResultListener(
            this, loadedAdHolder, highestFloor, adObject, loadCallback, coroutineScope, screen, adSize
        )
        // PagBannerLoadListener gets the holder rather than the listener itself, so it reaches
        // whatever result listener is stored in it when the SDK responds.
        val loadListener = PagBannerLoadListener(bannerLoadListener)
        val loadTask = LoadBannerAdCoroutine(this, startTime, adPriority, adUnitId, screen, request, loadListener)
        // The load runs on Dispatchers.Main and this method suspends until it finishes, so
        // onLoadRequested below fires only after the load request has been made.
        withContext(Dispatchers.Main) { loadTask() }

        loadCallback.element?.onLoadRequested(this, screen)
    }

    // Tính kích thước banner theo chiều rộng màn hình, mặc định 320x50
    open suspend fun getBannerSize(context: Context, scriptName: String): PAGBannerSize {
        // Any exception while reading the screen size falls back to the standard 320x50 banner.
        return try {
            val (widthPixels, density) = BannerAdController.getScreenSize(context)
            // A zero density would make the division below infinite, so it also falls back to
            // 320x50.
            if (density.toFloat() == 0.0f) {
                PAGBannerSize.BANNER_W_320_H_50
            } else {
                // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75
                // gives 392.7, so the request asks for a 392x50 banner; height is always 50.
                PAGBannerSize((widthPixels.toInt() / density.toFloat()).toInt(), 50)
            }
        } catch (e: Exception) {
            PAGBannerSize.BANNER_W_320_H_50
        }
    }

    final override fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd,
        screen: String,
        scriptName: String,
        showAdListener: ShowAdListener
    ) {
        // The show value comes from the ad's priority and is passed both to the interaction
        // callback and to onAdShowReady.
        val event = AdScriptName.getShowValue(adReady.adPriority)
        logMessage("showAdWithAdObject start show")
        
        // If loadedAd is null, no interaction callback is attached, but show-ready is still
        // reported below.
        val loadedAd = adReady.loadedAd as PAGBannerAd?
        loadedAd?.setAdInteractionCallback(BannerInteractionCallback(this, adReady, screen, showAdListener, event))
        
        logMessage("showAdWithAdObject start show " + screen)
        showAdListener.onAdShowReady(adReady, event, identity())
    }

    
    final override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        scriptName: String,
        showAdListener: ShowAdListener
    ) {
        // Does not show directly: it launches ShowBannerAdCoroutine in the caller's scope, which
        // looks up a cached ad and either calls showAdWithAdObject or reports a failure.
        val showTask = ShowBannerAdCoroutine(this, screen, scriptName, showAdListener)
        coroutineScope.launchSafe { showTask() }
    }
}
