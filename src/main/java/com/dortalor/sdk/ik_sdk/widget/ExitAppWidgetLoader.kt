/*
 * Loads and shows the exit-app widget ad in the controller's container. load runs a chain of
 * guards: premium status, a missing container, a hidden container, widget detail fetched on the IO
 * dispatcher, and whether that detail is enabled. Each failing guard reports and returns early.
 * Past them, it prepares the controller, sets analytics for this screen and picks banner or native
 * display by the detail's ad format, preferring whichever kind is already ready. Banner display
 * goes through AdManager with an AdShowReporter wrapping the listener, and native display is
 * handed to the controller.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads4.AdManager
import com.dortalor.sdk.ik_sdk.loader2.AdLoadCoordinator
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ExitAppWidgetLoader(
    private val controller: AdController
) {
    suspend fun load() {
        // Premium failures are reported by a task launched on the controller's scope rather than
        // through the listener, and load returns without waiting for it.
        if (!PremiumChecker.instance.canShowAds()) {
            controller.showLog("loadAd") {
                premiumMessage(SCREEN_NAME)
            }
            controller.scope.launchTask {
                PremiumCheckFailTask(controller).run()
            }
            return
        }

        // This check comes before pre_show is tracked, so a missing container records no pre_show
        // event.
        if (controller.adContainer == null) {
            controller.scope.launchTask {
                MissingContainerFailTask(controller).run()
            }
            return
        }

        AdController.trackEvent("pre_show", SCREEN_NAME)

        val listener = ExitAppWidgetAdListener(controller)

        // adContainer belongs to another object, so it is read into a local and null-checked again
        // before its visibility is used.
        val container = controller.adContainer
        if (container != null && container.visibility == View.GONE) {
            controller.showLog("loadAd") {
                viewGroupHiddenMessage(SCREEN_NAME)
            }
            // From here on, failures go through the local listener; this hidden-container failure
            // carries the extra argument "1".
            listener.onAdShowFail(
                IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE, "1")
            )
            return
        }

        // The detail is fetched on the IO dispatcher and awaited, so load suspends here. A null
        // result is reported as having no screen id.
        val groups = controller.scope.async(Dispatchers.IO) {
            WidgetDetailFetcher(controller).fetch()
        }.await()
        if (groups == null) {
            controller.showLog("loadAd") {
                noScreenIdMessage(SCREEN_NAME)
            }
            listener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
            )
            return
        }

        // enable is nullable, so both null and false count as disabled.
        if (groups.enable != true) {
            controller.showLog("loadAd") {
                disableShowMessage(SCREEN_NAME)
            }
            listener.onAdShowFail(
                IKAdError(IKSdkErrorCode.DISABLE_SHOW)
            )
            return
        }

        controller.prepareShow()

        controller.showLog("loadAd") {
            adStartMessage(SCREEN_NAME, groups)
        }

        // The analytics fields are set before track is called, so the show event carries this
        // screen and ad format.
        val analytics = controller.analytics
        analytics.screenName = SCREEN_NAME
        analytics.adFormat = groups.adFormat
        analytics.canReport = false
        controller.analytics.track(
            controller.trackingName,
            AdScriptName.getShowValue()
        )

        // A ready ad of the other kind is shown before a new one is loaded.
        when (groups.adFormat) {
            // For example, with format MREC, no banner ready and a native ad ready, the native ad
            // shows with flag false. With neither ready, onAdNotReady reports BANNER_INLINE and a
            // banner shows with flag true.
            IKAdFormat.BANNER_INLINE.value,
            IKAdFormat.MREC.value -> {
                if (AdManager.instance.isAdReady(false)) {
                    showBanner(controller, listener, groups, false)
                } else if (AdLoadCoordinator.instance.isAdReady(false)) {
                    controller.showNativeAd(SCREEN_NAME, listener, groups, false)
                } else {
                    controller.onAdNotReady(IKAdFormat.BANNER_INLINE)
                    showBanner(controller, listener, groups, true)
                }
            }

            // This mirrors the banner branch with native preferred. A format other than these
            // three matches no branch, so nothing is shown after prepareShow.
            IKAdFormat.NATIVE.value -> {
                if (AdLoadCoordinator.instance.isAdReady(false)) {
                    controller.showNativeAd(SCREEN_NAME, listener, groups, false)
                } else if (AdManager.instance.isAdReady(false)) {
                    showBanner(controller, listener, groups, false)
                } else {
                    controller.onAdNotReady(IKAdFormat.NATIVE)
                    controller.showNativeAd(SCREEN_NAME, listener, groups, true)
                }
            }
        }
    }

    /**
     * Wraps the listener in an AdShowReporter for this screen and detail, then asks AdManager to
     * show the ad. flag is true only when neither kind was ready.
     */
    private fun showBanner(
        controller: AdController,
        adListener: ExitAppWidgetAdListener,
        detail: IKSdkProdWidgetDetailDto,
        flag: Boolean
    ) {
        val manager = AdManager.instance
        val reporter = AdShowReporter(
            controller,
            SCREEN_NAME,
            adListener,
            detail
        )
        manager.showAd(
            SCREEN_NAME, detail, reporter, true, flag
        )
    }

    /**
     * The log builders put the screen and an error code or ad format into one line. For example,
     * premiumMessage("exit_app_widget") gives "screen = exit_app_widget, error: " followed by
     * USER_PREMIUM as a string.
     */
    companion object {
        const val SCREEN_NAME = "exit_app_widget"

        fun premiumMessage(screenTag: String): String {
            return "screen = $screenTag, error: ${IKSdkErrorCode.USER_PREMIUM}"
        }

        fun viewGroupHiddenMessage(screenTag: String): String {
            return "screen = $screenTag, show fail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}"
        }

        fun noScreenIdMessage(screenTag: String): String {
            return "screen = $screenTag, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
        }

        fun disableShowMessage(screenTag: String): String {
            return "screen = $screenTag, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
        }

        fun adStartMessage(
            screenTag: String,
            widgetDetail: IKSdkProdWidgetDetailDto
        ): String {
            return "screen = $screenTag, start show adFormat: ${widgetDetail.adFormat}"
        }
    }
}
