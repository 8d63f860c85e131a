/*
 * Reacts to interstitial show outcomes by updating AdLoadManager's showing flag and passing each
 * result to an optional callback. Count and dismiss events are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.app.callbacks2.AdShowCallback
import com.ralrono.screenad.ScreenAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InterstitialShowListener2(
    private val adListener: AdShowCallback?,
    private val adState: ScreenAdManager
) : AdEventListener3 {

    override suspend fun onAdEvent(count: Int) {}

    override fun onAdDismiss() {}

    override fun onAdShowFail(error: IKAdError) {
        AdLoadManager.setShowing(false)
        // With no scope, the failure is not forwarded and adView stays set, but the showing flag
        // has already been cleared.
        val scope = adState.scope ?: return
        scope.launch(Dispatchers.Main) {
            adListener?.onAdsShowFail(error)
            adState.adView = null
        }
    }

    override fun onAdShowed(placement: Int) {
        adListener?.onAdsShowed()
        AdLoadManager.setShowing(true)
    }
}
