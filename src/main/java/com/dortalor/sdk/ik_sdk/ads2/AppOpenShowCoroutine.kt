/*
 * Shows a loaded AppLovin MAX app-open ad taken from an AppOpenAdManager and reports the outcome
 * to an AdEventListener2. show asks the manager for an ad and reports NOT_VALID_ADS_TO_SHOW if
 * there is none. Otherwise it attaches a revenue listener and an AppOpenListener that holds two
 * cleanup lambdas, then calls showAd. When the ad is hidden or fails to display, those lambdas
 * destroy the MAX ad, detach its listeners and null loadedAd, so that ad object cannot be shown
 * again.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

object AppOpenShowCoroutine {
    /**
     * Runs the destroy and detach steps between prepareShowFailRelease and finishShowFailRelease,
     * then reports failure; a null error is replaced by a SHOWING_FAIL error prefixed with adTag.
     */
    private fun releaseOnShowError(adManager: AppOpenAdManager, ad: IKSdkBaseLoadedAd, callback: AdEventListener2, placement: String, error: IKAdError?) {
        adManager.prepareShowFailRelease()
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        adManager.finishShowFailRelease()
        ad.loadedAd = null
        callback.onFailed(
            adTag = adManager.adTag,
            placement = placement,
            adFormat = AdScriptName.getShowValue(ad.adPriority),
            error = error ?: IKAdError(
                errorCode = IKSdkErrorCode.SHOWING_FAIL.code,
                message = "${adManager.adTag} ${IKSdkErrorCode.SHOWING_FAIL.message}"
            )
        )
    }

    /**
     * Clears the showing flag and reports dismissal with the ad's uuid before releasing the ad; it
     * also nulls adListener, the field that show sets.
     */
    private fun releaseOnAdHidden(adManager: AppOpenAdManager, callback: AdEventListener2, placement: String, ad: IKSdkBaseLoadedAd) {
        adManager.setShowingAd(false)
        callback.onDismissed(adManager.adTag, placement, AdScriptName.getShowValue(ad.adPriority), ad.uuid)
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        adManager.adListener = null
        ad.loadedAd = null
    }

    suspend fun show(adManager: AppOpenAdManager, callback: AdEventListener2, placement: String) {
        val ad = adManager.getAdForShow(mode = 4)
        val appOpenAd = ad?.loadedAd as MaxAppOpenAd?
        if (appOpenAd == null || ad == null) {
            callback.onFailed(
                adTag = adManager.adTag,
                placement = placement,
                adFormat = AdScriptName.getShowValue(),
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            adManager.log("not valid Ad")
            return
        }

        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(adManager.createRevenueListener(placement))
        adManager.log("showAd start show")

        // Cleanup handed to the listener for the hidden and display-failed events
        val onAdHiddenCallback: () -> Unit = { releaseOnAdHidden(adManager, callback, placement, ad) }
        val onAdDisplayFailedCallback: (IKAdError?) -> Unit = { error ->
            releaseOnShowError(adManager, ad, callback, placement, error)
        }

        (ad.loadedAd as MaxAppOpenAd?)?.setListener(
            AppOpenListener(
                adManager, callback, placement, ad, onAdHiddenCallback, onAdDisplayFailedCallback
            )
        )
        // Remains set until releaseOnAdHidden clears it; the display-failed path leaves it
        // unchanged.
        adManager.adListener = ad.listener
        (ad.loadedAd as MaxAppOpenAd?)?.showAd()
    }
}
