/*
 * Shows a cached native ad through AdManagerLoader3. It forwards the cached entry to the loader's
 * showAd only when the entry holds a NativeAd. Otherwise it reports NOT_VALID_ADS_TO_SHOW to the
 * show listener.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class ShowCachedNativeAd(
    private val loader: AdManagerLoader3,
    private val scriptName: String,
    private val screen: String,
    private val showAdListener: AdEventListener4,
) {
    /**
     * A missing entry and an empty loadedAd both fail the same way; this failure passes scriptName
     * as the second argument.
     */
    suspend operator fun invoke() {
        val ad = loader.fetchCachedAd(8)
        val nativeAd = ad?.loadedAd as NativeAd?
        if (nativeAd != null && ad != null) {
            loader.logEvent("showAd cache1")
            loader.showAd(ad, scriptName, screen, showAdListener)
        } else {
            showAdListener.onAdFailed(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                scriptName,
                loader.adId,
            )
        }
    }
}
