/*
 * Shows an ad again in the widget after a recall, picking a presenter from the format string in
 * the fetched widget config. Guard checks report failure through the supplied callback and return
 * before any presenter runs. Each presenter gets an AdShowHandler wrapping the widget and
 * callback, with a different integer per branch, 0 through 4. Both native branches share the
 * widget's mAdLayout: they create it on first use and store it for later recalls.
 */
package com.dortalor.android.sdk.widgets

import adshow.AdShowHandler
import android.view.View
import com.google.ik_sdk.banner.BannerAdPresenter
import com.google.ik_sdk.banner.BannerCollapseAdPresenter
import com.google.ik_sdk.banner.BannerInlineAdPresenter
import com.google.ik_sdk.common.PremiumChecker
import com.google.ik_sdk.nativead.NativeAdPresenter
import com.google.ik_sdk.tracking.AnalyticsLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.async

/**
 * Show ad per config (banner, inline, collapse, native, native-banner).
 * If visibility == GONE: callback.onAdShowFail(VIEW_GROUP_NOT_VISIBLE).
 * Else fetch config in [loadScope]; if dto == null: callback.onAdShowFail(NO_SCREEN_ID_AD).
 * If !dto.enable: callback.onAdShowFail(DISABLE_SHOW).
 * For each format:
 * - BANNER: analytics pre_show; BannerAdPresenter.show(..., true).
 * - BANNER_INLINE or MREC: analytics; BannerInlineAdPresenter.show(..., true).
 * - BANNER_COLLAPSE: analytics; PremiumChecker.prepare(); BannerCollapseAdPresenter.show(...).
 * - NATIVE: analytics; use mAdLayout or createAdLayout(); if null, callback.onAdShowFail(VIEW_GROUP_NULL);
 *   else NativeAdPresenter.show(..., true).
 * - NATIVE_BANNER: same with NativeAdPresenter.show(..., true).
 */
internal suspend fun IKWidgetAdViewCore.showRecallAd(callback: AdShowCallback2) {
    // Only GONE is rejected; an INVISIBLE widget still goes on to fetch the config and show.
    if (visibility == View.GONE) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }
    // The config lookup runs in loadScope while this function suspends until it finishes; a
    // missing provider instance also arrives here as null.
    val dto = loadScope.async { fetchConfigDto() }.await()
    if (dto == null) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    // The flag is compared with true, so a null enable value counts as disabled.
    if (dto.enable != true) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    // A format that matches no branch falls through silently, without any callback or analytics
    // event.
    when (dto.adFormat) {
        IKAdFormat.BANNER.value -> {
            AnalyticsLogger.logEvent("banner", "pre_show", screenName, Pair("recall_ad", "yes"))
            BannerAdPresenter.show(screenName, this, dto, AdShowHandler(this, callback, 0), true)
        }

        // Inline banners and MREC share one presenter and the same handler index, 1.
        IKAdFormat.BANNER_INLINE.value,
        IKAdFormat.MREC.value -> {
            AnalyticsLogger.logEvent("banner_inline", "pre_show", screenName, Pair("recall_ad", "yes"))
            BannerInlineAdPresenter.show(
                screenName,
                this,
                dto,
                AdShowHandler(this, callback, 1),
                true
            )
        }

        IKAdFormat.BANNER_COLLAPSE.value -> {
            AnalyticsLogger.logEvent("banner_collapse", "pre_show", screenName, Pair("recall_ad", "yes"))
            // Only the collapse branch calls prepare() before its presenter, and its show call
            // takes no trailing boolean flag.
            PremiumChecker.prepare()
            BannerCollapseAdPresenter.show(screenName, this, dto, AdShowHandler(this, callback, 2))
        }

        IKAdFormat.NATIVE.value -> {
            AnalyticsLogger.logEvent("native", "pre_show", screenName, Pair("recall_ad", "yes"))
            // A stored layout is reused; createAdLayout is only called when none has been kept
            // yet.
            val templateView = mAdLayout ?: this.createAdLayout()
            // The failure goes to the callback and is also logged as a native show_failed event
            // carrying the error code and message.
            if (templateView == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                callback.onAdShowFail(error)
                AnalyticsLogger.logEvent(
                    "native",
                    "show_failed",
                    screenName,
                    Pair("recall_ad", "yes"),
                    Pair("error_code", error.code.toString()),
                    Pair("message", error.message)
                )
                return
            }
            // Storing the layout lets later recalls skip createAdLayout.
            mAdLayout = templateView
            NativeAdPresenter.show(
                screenName,
                this,
                templateView,
                dto,
                AdShowHandler(this, callback, 3),
                true
            )
        }

        // NATIVE_BANNER repeats the native path, logging under "native" as well, and differs only
        // in using handler index 4.
        IKAdFormat.NATIVE_BANNER.value -> {
            AnalyticsLogger.logEvent("native", "pre_show", screenName, Pair("recall_ad", "yes"))
            val templateView = mAdLayout ?: this.createAdLayout()
            if (templateView == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                callback.onAdShowFail(error)
                AnalyticsLogger.logEvent(
                    "native",
                    "show_failed",
                    screenName,
                    Pair("recall_ad", "yes"),
                    Pair("error_code", error.code.toString()),
                    Pair("message", error.message)
                )
                return
            }
            mAdLayout = templateView
            NativeAdPresenter.show(
                screenName,
                this,
                templateView,
                dto,
                AdShowHandler(this, callback, 4),
                true
            )
        }
    }
}
