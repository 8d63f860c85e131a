/*
 * Fetches the ad from the owner loader and checks both the wrapper and its inner Pangle object. It
 * then attaches a PangleRewardedCallback before calling show on the activity, so display events
 * reach the same listener.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.pangle.PagRewardedLoader.Companion.getTag
import com.dortalor.sdk.ik_sdk.pangle.PagRewardedLoader.Companion.logMessage

/**
 * Shows the loaded PAG rewarded ad, or reports a failure when none is available.
 */
internal class ShowRewardedAd(
    private val owner: PagRewardedLoader,
    private val listener: AdEventListener2,
    private val adUnitId: String,
    private val activity: Activity
) {
    suspend fun showAd() {
        val loadedAd = owner.awaitLoadedAd(8) as IKSdkBaseLoadedAd?
        val pagRewarded = loadedAd?.loadedAd as PAGRewardedAd?
        if (loadedAd == null || pagRewarded == null) {
            // The failure is reported with the loader's tag and the show script name, and only
            // then logged.
            listener.onFailed(
                getTag(owner),
                adUnitId,
                AdScriptName.getShowValue(),
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            logMessage(owner, "not valid Ad")
            return
        }

        logMessage(owner, "showAd start show")
        (loadedAd.loadedAd as PAGRewardedAd?)?.setAdInteractionCallback(
            PangleRewardedCallback(owner, listener, adUnitId, loadedAd)
        )
        (loadedAd.loadedAd as PAGRewardedAd?)?.show(activity)
    }
}
