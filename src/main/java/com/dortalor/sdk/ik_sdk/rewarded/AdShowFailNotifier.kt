/*
 * Forwards one stored error to the callback's onAdsShowFail; with a null callback, notifyFail does
 * nothing.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowFailNotifier(
    private val listener: RewardedAdShowCallback?,
    private val adError: IKAdError,
) {
    fun notifyFail() {
        listener?.onAdsShowFail(adError)
    }
}
