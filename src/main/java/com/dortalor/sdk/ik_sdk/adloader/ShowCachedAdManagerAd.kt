/*
 * Shows a cached Ad Manager banner view. It hands the cached entry to the loader's showAd only
 * when the entry's loaded object is an AdManagerAdView. Otherwise it reports NOT_VALID_ADS_TO_SHOW
 * to the show listener.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class ShowCachedAdManagerAd(
    private val loader: AdManagerAdapter2,
    private val scriptName: String,
    private val screen: String,
    private val showAdListener: AdEventListener4,
) {
    /**
     * A null entry or a null view both take the failure branch; this failure passes screen as the
     * second argument.
     */
    suspend operator fun invoke() {
        val ad = loader.fetchCachedAd(8)
        val adView = ad?.loadedAd as AdManagerAdView?
        if (adView != null && ad != null) {
            loader.logEvent("showAd cache1")
            loader.showAd(ad, scriptName, screen, showAdListener)
        } else {
            showAdListener.onAdFailed(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                screen,
                loader.adId,
            )
        }
    }
}
