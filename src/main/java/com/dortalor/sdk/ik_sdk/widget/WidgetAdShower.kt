/*
 * Starts showing a banner widget ad for one script name by running a chain of checks, each of
 * which can end the call with its own error code, before handing off to AdLoadCoordinator.
 * Failures after the premium check go through a CollapsibleBannerAdHandler, which is also passed
 * on inside the load callback. The ad layout chosen here is stored on the shared AdController for
 * later calls.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import com.adsdk.request.WidgetLoadConfig
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.sdk.ik_sdk.loader2.AdLoadCoordinator
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.util.launchWithinScope

/**
 * Zeigt ein Banner-Widget-Ad an: prüft Premium, richtet Analytics ein, holt bei
 * Bedarf ein [IkmWidgetAdLayout] und startet das Laden über [AdLoadCoordinator].
 *
 * @param scriptName Screen-ID des Widgets, unter der die Konfiguration gesucht wird.
 * @param adSlot Lade-Konfiguration, die an [AdLoadCoordinator] übergeben wird.
 */
internal class WidgetAdShower(
    private val controller: AdController,
    private val scriptName: String,
    private val adSlot: WidgetLoadConfig,
) {

    /**
     * Haupt-Einstiegspunkt. Prüft Premium, konfiguriert Analytics, prüft die
     * Widget-Konfiguration und delegiert an [AdLoadCoordinator.load].
     */
    suspend fun show() {
        // When the check returns false, the failure is sent from a coroutine on the controller's
        // scope instead of synchronously like the later failures, and an event is logged.
        if (!PremiumChecker.check()) {
            controller.scope.launchWithinScope {
                controller.interactionCallback?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            }
            controller.logEvent("showWithDisplayAdView") { showFailMessage() }
            return
        }

        controller.adAnalytics.scriptName = scriptName
        controller.adAnalytics.type = "native"
        // The show is logged before the remaining checks, so it is recorded even when one of them
        // fails.
        controller.adAnalytics.logShow(scriptName, AdScriptName.getShowValue())

        val showCallback = CollapsibleBannerAdHandler(controller, scriptName)

        // Only GONE is rejected; an INVISIBLE anchor, or no anchor at all, passes this check.
        if (controller.anchorView?.visibility == View.GONE) {
            showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE, "5"))
            return
        }

        val widgetDetail = controller.configService.value?.getWidgetDetail(scriptName)
        if (widgetDetail == null) {
            showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // A null enable flag is treated like false.
        if (widgetDetail.enable != true) {
            showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }

        controller.initAdVariants()

        // An existing layout is reused; only a null result from createAdLayout fails, and that
        // failure is logged as "unknown" with code 4 before being reported.
        val container: IkmWidgetAdLayout? = controller.adLayout ?: controller.createAdLayout()

        if (container == null) {
            val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "4")
            controller.adAnalytics.run {
                logFail("unknown", scriptName, AdScriptName.getShowValue(), error)
            }
            showCallback.onAdShowFail(error)
            return
        }

        controller.adLayout = container
        AdLoadCoordinator.load(
            scriptName,
            adSlot,
            WidgetAdLoadCallback(controller, scriptName, showCallback, widgetDetail)
        )
    }

    companion object {

        private fun showFailMessage(): String = "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
