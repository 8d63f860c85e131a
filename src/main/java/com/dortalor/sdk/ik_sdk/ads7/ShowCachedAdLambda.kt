/*
 * Shows a cached AdMob ad. It waits for one through the provider's awaitCachedAd(8), reports
 * NOT_VALID_ADS_TO_SHOW when nothing usable comes back, and otherwise passes the ad to
 * showAdWithAdObject. It is launched on the Main dispatcher by AdMobNetwork.showCachedAd.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class ShowCachedAdLambda(
    private val provider: AdMobNetwork,
    private val scriptName: String,
    private val screen: String,
    private val showListener: AdEventListener4
) {
    suspend operator fun invoke() {
        val adObject = with(provider) {
            awaitCachedAd(8)
        }

        // Both a null result and a wrapper whose loadedAd is null count as having nothing to show.
        if (adObject == null || (adObject.loadedAd as NativeAd?) == null) {
            showListener.onShowError(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                scriptName,
                provider.adNetworkName
            )
            return
        }

        provider.log("showAd cache1")
        // From here the show follows the same path as a direct show, including the revenue
        // listener and ShowListener.
        provider.showAdWithAdObject(adObject, scriptName, screen, showListener)
    }
}
