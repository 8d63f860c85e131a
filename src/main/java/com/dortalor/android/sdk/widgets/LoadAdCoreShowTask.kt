/*
 * Suspend task that decides whether and how to show an ad in the widget for one screen. It fails
 * early through listener.onAdShowFail when the view is GONE, when the screen has no config, or
 * when the config is not enabled. Otherwise it clears the old ad layout and dispatches on the
 * config's adFormat to a banner, inline, collapse or native controller. Each controller gets a
 * listener built from core, the caller's listener and the screen, so results reach the caller.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import com.google.ik_sdk.banner.BannerAdController
import com.google.ik_sdk.banner.BannerCollapseAdController
import com.google.ik_sdk.banner.BannerInlineAdController
import com.google.ik_sdk.config.AdDetailProvider
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.tracking.LogEventFun
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private class LoadAdCoreShowTask(
    private val core: IKWidgetAdViewCore,
    private val listener: AdShowCallback,
    private val screen: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // GONE is the only visibility that is rejected, so an INVISIBLE view still goes ahead.
        if (core.visibility == View.GONE) {
            core.logDebug("loadAd") { "screen = $screen, show fail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}" }
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }

        // The widget config for this screen is read off the UI thread
        val configDto = core.uiScope.async(Dispatchers.IO) {
            AdDetailProvider.getInstance()?.find(screen)
        }.await() ?: run {
            core.logDebug("loadAd") { "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

        // enable is nullable, so null counts as disabled, the same as false.
        if (configDto.enable != true) {
            core.logDebug("loadAd") { "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}" }
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }

        // The previous ad layout is removed before dispatch, even when the format matches none of
        // the branches below.
        core.removeAdLayout()
        core.logDebug("loadAd") { "screen = $screen, start show adFormat: ${configDto.adFormat}" }
        // There is no else branch, so an unknown adFormat shows nothing and calls no listener
        // method.
        when (configDto.adFormat) {
            IKAdFormat.BANNER.value -> {
                core.setAdFormat(IKAdFormat.BANNER)
                LogEventFun.logEvent("banner", "pre_show", screen)
                BannerAdController.showAd(
                    screen,
                    core,
                    configDto,
                    IKAdShowListener(core, listener, configDto, screen, 1)
                )
            }

            // MREC shares the inline path and is recorded as BANNER_INLINE.
            IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                core.setAdFormat(IKAdFormat.BANNER_INLINE)
                LogEventFun.logEvent("banner_inline", "pre_show", screen)
                BannerInlineAdController.showAd(
                    screen,
                    core,
                    configDto,
                    IKAdShowListener(core, listener, configDto, screen, 0)
                )
            }

            IKAdFormat.BANNER_COLLAPSE.value -> {
                core.setAdFormat(IKAdFormat.BANNER_COLLAPSE)
                LogEventFun.logEvent("banner_collapse", "pre_show", screen)
                BannerCollapseAdController.showAd(
                    screen,
                    core,
                    configDto,
                    IKCollapseListener(core, listener, screen, 0)
                )
            }

            IKAdFormat.NATIVE.value -> {
                // Native is handed wholly to core.showNativeAd, so none of the format, event or
                // layout steps used by the other branches run here.
                core.showNativeAd(screen, listener, configDto)
            }

            IKAdFormat.NATIVE_BANNER.value -> {
                core.setAdFormat(IKAdFormat.NATIVE_BANNER)
                LogEventFun.logEvent("native", "pre_show", screen)
                core.setNativeTemplate(IKNativeTemplate.BANNER_LAYOUT)
                // An existing ad layout is reused, and a new one is created only when mAdLayout is
                // null.
                val nativeLayout = core.mAdLayout ?: core.createAdLayout()
                // If creation also returns null, the failure is logged as a show_failed event with
                // its code and message before the listener is told.
                if (nativeLayout == null) {
                    val e = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                    LogEventFun.logEvent("native", "show_failed", screen, "error_code" to e.code.toString(), "message" to e.message)
                    listener.onAdShowFail(e)
                    return
                }

                // Storing the layout keeps core.mAdLayout pointing at the view that is handed to
                // the controller.
                core.mAdLayout = nativeLayout
                NativeAdController.showAd(
                    screen,
                    core,
                    nativeLayout,
                    configDto,
                    IKAdShowListener(core, listener, configDto, screen, 2)
                )
            }
        }
    }
}
