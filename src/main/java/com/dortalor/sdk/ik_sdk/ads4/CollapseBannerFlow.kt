/*
 * Shows a collapsible banner by trying ad units from the AD_MANAGER and AD_MOB adapters in order
 * until one load starts. A premium failure goes straight to the listener; later failures go
 * through a BannerCollapseCallback built from that listener, bannerId and widgetDetail. Ad units
 * are gathered on the Default dispatcher, then each is passed to AdLoadHost.loadUnit, stopping at
 * the first true result.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.widget.AdShowCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollapseBannerFlow(
    private val listener: AdShowCallback,
    private val screenId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val bannerId: String
) {
    suspend fun run() {
        if (!PremiumChecker.canShowAds()) {
            listener.notifyShowFailed(
                IKAdError(IKSdkErrorCode.USER_PREMIUM),
                screenId,
                "unknown"
            )
            Logger.logDebug("IKBannerCollapseC") { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.USER_PREMIUM}" }
            return
        }
        Logger.logDebug("IKBannerCollapseC") { "showAdsCollapse_ enable=${widgetDetail.enable} " }

        val callback = BannerCollapseCallback(
            listener = listener,
            bannerId = bannerId,
            widgetDetail = widgetDetail
        )
        val config = AdLoadHost.fetch()

        val adapters = config?.adapters

        // Only adapters whose adNetwork matches one of these two values are kept; any other
        // network is dropped.
        val bannerAdapters = adapters?.filter {
            it.adNetwork in listOf(AdNetwork.AD_MANAGER.value, AdNetwork.AD_MOB.value)
        }

        if (bannerAdapters.isNullOrEmpty()) {
            callback.fail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                screenId,
                "unknown"
            )
            Logger.logDebug("IKBannerCollapseC") { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }

        // Collect adUnits on Default dispatcher
        val adUnitTriples = withContext(Dispatchers.Default) {
            collectAdUnits(bannerAdapters)
        }

        // Adapters that yield no units fail the same way as having no adapters at all.
        if (adUnitTriples.isEmpty()) {
            callback.fail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                screenId,
                "unknown"
            )
            Logger.logDebug("IKBannerCollapseC") { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
            return
        }

        var started = false
        // The middle component is ignored, and each attempt gets its own new forwarder wrapping
        // the same callback.
        for ((adProviderName, _, adUnitDto) in adUnitTriples) {
            val ikCallback = BannerCallbackForwarder(callback)
            val result = AdLoadHost.loadUnit(
                provider = adProviderName,
                sdkScreen = widgetDetail,
                bannerId = bannerId,
                adUnitDto = adUnitDto,
                listener = ikCallback
            )
            // True means loading started for this unit, so the remaining units are not tried.
            if (result) {
                started = true
                break
            }
        }

        // Reached only when every unit returned false; each NO_AD_FROM_SERVER exit reports
        // screenId with the name "unknown".
        if (!started) {
            callback.fail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                screenId,
                "unknown"
            )
            Logger.logDebug("IKBannerCollapseC") { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
        }
    }
}
