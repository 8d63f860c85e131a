/*
 * Finds a backup ad config for an IKWidgetAdViewCore and passes it to the loader that matches the
 * config's own adFormat. The steps run in order: premium gate, config lookup by requested format,
 * recording the resolved screen name in mKeyAds, guard checks, then dispatch to BannerLoader,
 * InlineBannerLoader, CollapseBannerLoader, showNativeAd or NativeLoader. A failure at the premium
 * gate goes straight to eventAdsCallback. Later failures go through a ShowResultListener that
 * wraps it.
 */
package com.dortalor.android.sdk.widgets

import android.view.View

import callback.BannerShowCallback

import com.google.ik_sdk.banner.BannerLoader
import com.google.ik_sdk.banner.CollapseBannerLoader
import com.google.ik_sdk.banner.InlineBannerLoader
import com.google.ik_sdk.data.AdDetailProvider
import com.google.ik_sdk.nativead.NativeLoader
import com.google.ik_sdk.tracking.AnalyticsLogger
import com.google.ik_sdk.utils.CoroutineLauncher
import com.google.ik_sdk.utils.PremiumChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

import listener.AdEventListener

// Looks up a backup widget config for the given format and shows it
private suspend fun IKWidgetAdViewCore.loadAdCoreB1(
    format: IKAdFormat,
    eventAdsCallback: AdEventListener?,
    screen: String
) {
    // When isPremium() returns false, the failure goes to eventAdsCallback directly, because no
    // ShowResultListener exists yet; if the callback is null, nothing is reported.
    if (!PremiumChecker.isPremium()) {
        printLog("loadAdCoreB1") { "format: $format, screen: $screen error: ${IKSdkErrorCode.USER_PREMIUM}" }
        eventAdsCallback?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    } else {
        // The screen-specific key is tried first, then a shared fallback key. For example, screen
        // "home" with MREC tries "home_bup_inline" and then "backup_banner_inline". Formats other
        // than inline, MREC and collapse get no config, and a null provider instance also yields
        // null.
        val adScreenMap = when (format) {
            IKAdFormat.BANNER_INLINE, IKAdFormat.MREC -> {
                AdDetailProvider.getInstance()?.getAutoLoadDetailInfo("${screen}_bup_inline")
                    ?: AdDetailProvider.getInstance()?.getAutoLoadDetailInfo("backup_banner_inline")
            }

            IKAdFormat.BANNER_COLLAPSE -> {
                AdDetailProvider.getInstance()?.getAutoLoadDetailInfo("${screen}_bup_cl")
                    ?: AdDetailProvider.getInstance()?.getAutoLoadDetailInfo("backup_banner_cl")
            }

            else -> null
        }
        // A missing config still yields the name "backup_banner", so the log lines and analytics
        // below always have a screen name.
        val screenNew = adScreenMap?.screenName ?: "backup_banner"
        printLog("loadAdCoreB1") { "format: $format, screenNew: $screenNew" }
        // This is set before the guard checks, so it changes even when showing then fails.
        mKeyAds = screenNew
        AnalyticsLogger.log("widget", "pre_show", screenNew)
        // From here on, every outcome is reported through this listener instead of through
        // eventAdsCallback directly.
        val showCallback = ShowResultListener(this, eventAdsCallback, screenNew, format)
        // The checks run in order, so a hidden view fails first even when its config is valid.
        // After the null branch, adScreenMap is smart-cast to non-null for the later branches.
        when {
            visibility == View.GONE -> {
                showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            }

            adScreenMap == null -> {
                showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            }

            // A null enable flag counts as disabled.
            adScreenMap.enable != true -> {
                showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            }

            else -> {
                // Clearing of the previous ad layout is launched on adScope before any loader
                // below is called.
                CoroutineLauncher.launch(adScope) { removeAdLayoutJob() }
                printLog("loadAdCoreB1") { "format: $format, screenNew: $screenNew start show adFormat: ${adScreenMap.adFormat}" }
                // Dispatch uses the config's adFormat string, not the requested format. An inline
                // request whose config says native is therefore shown as native.
                when (adScreenMap.adFormat) {
                    IKAdFormat.BANNER.value -> {
                        setAdFormat(IKAdFormat.BANNER)
                        AnalyticsLogger.log("banner", "pre_show", screenNew)
                        BannerLoader.load(
                            screenName = screenNew,
                            parent = this,
                            adScreenDto = adScreenMap,
                            backupEvent = BannerShowCallback(
                                this,
                                showCallback,
                                adScreenMap,
                                screenNew,
                                0
                            ),
                        )
                    }

                    // MREC configs are loaded and recorded as BANNER_INLINE.
                    IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                        setAdFormat(IKAdFormat.BANNER_INLINE)
                        AnalyticsLogger.log("banner_inline", "pre_show", screenNew)
                        InlineBannerLoader.load(
                            screenName = screenNew,
                            parent = this,
                            adScreenDto = adScreenMap,
                            backupEvent = BannerShowCallback(
                                this,
                                showCallback,
                                adScreenMap,
                                screenNew,
                                1
                            )
                        )
                    }

                    IKAdFormat.BANNER_COLLAPSE.value -> {
                        setAdFormat(IKAdFormat.BANNER_COLLAPSE)
                        AnalyticsLogger.log("banner_collapse", "pre_show", screenNew)
                        CollapseBannerLoader.load(
                            screenName = screenNew,
                            parent = this,
                            adScreenDto = adScreenMap,
                            collapseCallback = CollapseShowCallback(
                                this,
                                showCallback,
                                screenNew,
                                1
                            )
                        )
                    }

                    // Unlike the other branches, this one sets no format and logs no pre_show
                    // event here; showNativeAd receives the listener and the config.
                    IKAdFormat.NATIVE.value -> {
                        showNativeAd(
                            screenNew,
                            showCallback,
                            adScreenMap,
                        )
                    }

                    IKAdFormat.NATIVE_BANNER.value -> {
                        setAdFormat(IKAdFormat.NATIVE_BANNER)
                        AnalyticsLogger.log("native", "pre_show", screenNew)
                        nativeTemplate = IKNativeTemplate.BANNER_LAYOUT
                        // An existing layout is reused when present, otherwise one is created. The
                        // result is stored in mAdLayout so that later calls reuse it.
                        val adView = mAdLayout ?: createAdLayout()
                        // With no layout, a show_failed event carrying the error code and message
                        // is logged and the listener gets VIEW_GROUP_NULL. The return then leaves
                        // loadAdCoreB1, so NativeLoader is never reached.
                        if (adView == null) {
                            val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                            AnalyticsLogger.log(
                                "native",
                                "show_failed",
                                screenNew,
                                "error_code" to error.code.toString(),
                                "message" to error.message
                            )
                            showCallback.onAdShowFail(
                                error
                            )
                            return
                        }
                        mAdLayout = adView
                        NativeLoader.load(
                            screenName = screenNew,
                            parent = this,
                            adMobNativeView = adView,
                            adScreenDto = adScreenMap,
                            backupEvent = BannerShowCallback(
                                this,
                                showCallback,
                                adScreenMap,
                                screenNew,
                                2
                            )
                        )
                    }

                    else -> {
                        // Any adFormat value not matched above fails with NO_DATA_TO_LOAD_AD.
                        printLog("loadAdCoreB1") { "format: $format, screenNew: $screenNew showFail: ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
                        val error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                        showCallback.onAdShowFail(
                            error
                        )
                    }
                }
            }
        }
    }
}
