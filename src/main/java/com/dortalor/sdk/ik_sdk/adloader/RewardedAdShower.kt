/*
 * Shows a rewarded ad that the listener has already loaded. If no usable record is found, a
 * failure is reported to the tracker. Otherwise the paid-event listener and the full-screen
 * callback are attached before the ad is shown. The earned reward is passed through reportReward
 * as a show event.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class RewardedAdShower(
    private val listener: BannerViewModel,
    private val tracker: AdEventListener2,
    private val adUnitId: String,
    private val activity: Activity,
) {
    suspend fun show() {
        val record = listener.fetchLoadedAd(8)
        // A null record or a null loadedAd both lead to null here, which sends control to the
        // failure branch.
        val ad = record?.loadedAd as RewardedAd?
        if (record == null || ad == null) {
            listener.logMessage("not valid Ad")
            // The failure uses the show script name and the NOT_VALID_ADS_TO_SHOW code, and
            // nothing is shown.
            tracker.onFailed(
                listener.adId,
                adUnitId,
                AdScriptName.getShowValue(),
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        // Both callbacks are attached before show so that revenue and full-screen events raised by
        // showing reach the listener and tracker.
        ad.onPaidEventListener = listener.createPaidEventListener(ad, adUnitId)
        listener.logMessage("showAd start show")

        ad.fullScreenContentCallback = RewardedFullScreenCallback(
            listener = listener,
            tracker = tracker,
            adUnitId = adUnitId,
            record = record,
        )

        // The lambda runs when the user earns the reward, and it passes the same record used for
        // this show.
        ad.show(activity) { rewardItem ->
            reportReward(tracker, listener, adUnitId, record, rewardItem)
        }
    }

    companion object {
        /**
         * Reports the earned reward of the shown ad to the tracker.
         */
        fun reportReward(
            tracker: AdEventListener2,
            listener: BannerViewModel,
            adUnitId: String,
            record: IKSdkBaseLoadedAd,
            rewardItem: RewardItem
        ) {
            // The event's script name carries the record's priority and the event carries its
            // uuid, which ties the reward to that loaded record.
            tracker.onAdEvent(
                listener.adId,
                adUnitId,
                AdScriptName.getShowValue(record.adPriority),
                record.uuid
            )
        }
    }
}
