/*
 * Shows a loaded app open ad for an AppOpenAdapter on the given activity. show waits through
 * awaitLoadedAd(4) for a wrapped ad and reports NOT_VALID_ADS_TO_SHOW when there is none.
 * Otherwise it attaches paid-event and full-screen callbacks and then calls show.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class AppOpenShowAction(
    private val owner: AppOpenAdapter,
    private val reporter: AdEventListener2,
    private val adUnitId: String,
    private val activity: Activity
) {
    suspend fun show() {
        val wrapperAd = owner.awaitLoadedAd(4)
        val appOpenAd = wrapperAd?.loadedAd as AppOpenAd?
        if (wrapperAd == null || appOpenAd == null) {
            reporter.onFailed(
                adAdsType = owner.adId,
                adUnit = adUnitId,
                scriptName = AdScriptName.getShowValue(),
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            owner.logMessage("not valid Ad")
            return
        }

        // Both callbacks are set before show, so revenue and full-screen events from this display
        // reach the owner and reporter.
        appOpenAd.onPaidEventListener = owner.createPaidEventListener(appOpenAd, adUnitId)
        owner.logMessage("showAd start show")
        appOpenAd.fullScreenContentCallback = AppOpenFullScreenCallback(
            owner = owner,
            loadReporter = reporter,
            adUnitId = adUnitId,
            loadedAd = wrapperAd
        )
        appOpenAd.show(activity)
    }
}
