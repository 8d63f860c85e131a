/*
 * Runs a widget ad show request for a screen id, with each early check failing with its own
 * IKSdkErrorCode. It checks premium status, view visibility and the ad detail config, then clears
 * the container and inflates a loading layout on uiScope. It then reuses or creates the ad layout
 * and passes it, with the detail, to the native controller. mAdLayout is shared state: it is set
 * here and decides whether removeAdLayout clears adContainer.
 */
package com.dortalor.android.sdk.widgets

import android.view.LayoutInflater
import android.view.View
import com.google.ik_sdk.b0.AnalyticsLogger
import com.google.ik_sdk.c0.CoroutineLauncher
import com.google.ik_sdk.c0.PremiumChecker
import com.google.ik_sdk.f.AdDetailProvider
import com.google.ik_sdk.n.NativeAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import sc.NativeAdLoadListener

class IKWidgetAdViewCore {
    private suspend fun loadAdFSCoreBlock(screenId: String){
        // Premium users fail before any analytics event is logged or callback object is built, so
        // the failure goes straight to showAdListener on uiScope.
        if (!PremiumChecker.canShowAd()){
            log("loadAdFS"){ "loadFail: ${IKSdkErrorCode.USER_PREMIUM}" }
            CoroutineLauncher.launch(uiScope) {
                showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            }
            return
        }
        AnalyticsLogger.logEvent("widget", "ad_placement",screenId)
        val callbackIk = AdShowCallback(this, screenId, 1)
        if (visibility == View.GONE){
            callbackIk.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }
        // Prefer the full-screen native detail, fall back to the regular native one
        var screenIdAdDetail = AdDetailProvider.getInstance()?.getWidgetDetail(IKAdFormat.NATIVE_FULL, screenId)
        // If screenId has no NATIVE_FULL detail but has a NATIVE one, the NATIVE detail is used.
        if (screenIdAdDetail == null){
            screenIdAdDetail = AdDetailProvider.getInstance()?.getWidgetDetail(IKAdFormat.NATIVE, screenId)
        }
        if (screenIdAdDetail == null){
            callbackIk.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // Because enable is compared with true, both null and false count as disabled.
        if (screenIdAdDetail.enable !=true){
            callbackIk.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }
        CoroutineLauncher.launch(uiScope) {
            removeAdLayout()
            // A value of -1 skips the loading layout; any other value is inflated into
            // adContainer.
            if (mLoadingAdLayout != -1) {
                prepareLoadingLayout()
                LayoutInflater.from(context)
                    .inflate(mLoadingAdLayout, adContainer, true)
            }
        }
        AnalyticsLogger.logEvent("native_full","pre_show",screenId)
        val adLayout = mAdLayout ?: createAdLayout()
        if(adLayout == null){
            val err = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
            AnalyticsLogger.logEventWithParams("native_full","show_failed",screenId, "error_code" to err.code.toString(), "message" to err.message)
            callbackIk.onAdShowFail(err)
            return
        }
        // Storing the layout lets later calls reuse it instead of creating another.
        mAdLayout = adLayout
        NativeAdManager.nativeController.showWidgetAd(screenId,this@IKWidgetAdViewCore,adLayout, screenIdAdDetail ,
            NativeAdLoadListener(adCallback = this, callbackIk,screenId))
    }
    private fun removeAdLayout(){
        CoroutineLauncher.launch(adScope) {
            // With no stored ad layout, adContainer keeps its views.
            if (mAdLayout == null) {
                return@launch
            }
            adContainer.removeAllViews()
        }
    }
}
