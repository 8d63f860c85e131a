/*
 * Shows a native full-screen ad for one placement. A premium gate and a view-visibility check come
 * first. It then resolves a widget detail and requires it to be enabled. After that it resets
 * controller state, records analytics, makes sure an ad layout exists, and hands off to
 * NativeFullScreenController with a NativeAdListener2 that wraps a FullScreenAdListener. Every
 * early failure is reported through that FullScreenAdListener, except the premium gate, which only
 * logs and launches fallbackAdLoad. A failure before resetForShow leaves state from any earlier
 * show untouched.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController
import com.dortalor.sdk.ik_sdk.startup.EventNames
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.launch

internal suspend fun AdController.showNativeAdCoroutine(placement: String) {
    // A false result from isPremium ends the call here; fallbackAdLoad runs in its own coroutine
    // on scope, so this function returns without waiting for it.
    if (!PremiumChecker.isPremium()) {
        log("loadAdFS") { "showFail: ${IKSdkErrorCode.USER_PREMIUM}" }
        scope.launch {
            fallbackAdLoad()
        }
        return
    }

    AdController.logEvent(
        "ad_placement",
        placement
    )

    // Create an instance of FullScreenAdListener
    val fullListener = FullScreenAdListener(this, placement)

    // group check visible
    if (containerView?.visibility == View.GONE) {// view gone
        fullListener.onAdShowFail(
            IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE, "6")
        )
        return
    }

    // 1. fetch config : native_full chưa có info config thì check tạm info native như config native_full
    val detail = if (EventNames.nativeAdPlacements.contains(placement)) {
        IKSdkProdWidgetDetailDto(
            placement, IKAdFormat.NATIVE_FULL.value, null, true, null, true
        )
    } else {
        adConfigState.value?.fetchDetail(placement, IKAdFormat.NATIVE_FULL)
            ?: adConfigState.value?.fetchDetail(placement, IKAdFormat.NATIVE)
    }
    if (detail == null) {
        fullListener.onAdShowFail(
            IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
        )
        return
    }

    // 2. check enable
    if (detail.enable != true) {
        fullListener.onAdShowFail(
            IKAdError(IKSdkErrorCode.DISABLE_SHOW)
        )
        return
    }

    // Reset trạng thái trước khi hiển thị quảng cáo
    resetForShow()
    analytics.placement = placement
    analytics.adType = "native_full"
    analytics.logShow(placement, AdScriptName.getShowValue())

    // adLayout is a mutable property, so it is copied into a local for the null check; because
    // logShow has already run, a null layout shows in analytics as a show followed by logShowFail.
    adLayout = adLayout ?: createAdLayout()
    val adNativeLayout = adLayout
    if (adNativeLayout == null) {
        val adError = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "5")
        analytics.logShowFail("unknown", placement, AdScriptName.getShowValue(), adError)
        fullListener.onAdShowFail(adError)
        return
    } else {
        adLayout = adNativeLayout
    }

    // show ad
    NativeFullScreenController.showNativeFullScreen(
        logTag = placement,
        widgetDetailDto = detail,
        ikNativeListener2 = NativeAdListener2(
            controller = this,
            placement = placement,
            fullListener = fullListener,
            detail = detail,
        )
    )
}
