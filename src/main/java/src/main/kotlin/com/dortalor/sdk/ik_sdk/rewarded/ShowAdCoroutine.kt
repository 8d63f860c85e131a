package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.ads.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Shows a rewarded ad for one screen once its reward detail is found. Failures from the lookup or
 * the enable check go to listener.
 */
internal class ShowAdCoroutine(
    private val adsManager: RewardAdManager,
    private val listener: RewardedAdShowCallback?,
    private val activityRef: WeakReference<Activity>,
    private val screen: String,
    private val listenerKey: String,
) {
    suspend fun run() {
        // Only the detail lookup runs on the IO dispatcher. The rest of run continues on the
        // caller's context.
        val result: IKSdkProdRewardDetailDto? = withContext(Dispatchers.IO) {
            FetchRewardDetailCoroutine(adsManager, screen).run()
        }

        // A null detail means no entry was found for this screen, and the show fails with
        // NO_SCREEN_ID_AD.
        if (result != null) {
            // enable is nullable, so both false and null count as disabled and fail with
            // DISABLE_SHOW.
            if (result.enable == true) {
                adsManager.run {
                    logAndInvoke(
                        functionName = "showAd",
                        data = { startShowMessage(screen, result) }
                    )
                }

                // REWARD_INTER goes to RewardedInterController and every other format goes to
                // AdsManager. Both get the callback stored under listenerKey in loadedAds, not
                // listener.
                if (result.adFormat == IKAdFormat.REWARD_INTER.value) {
                    // activityRef.get() returns null once the activity has been garbage collected.
                    RewardedInterController.showAd(
                        activity = activityRef.get(),
                        screen = screen,
                        contentCallback = adsManager.loadedAds[listenerKey] as RewardedAdShowCallback?,
                        paidCallback = null,
                    )
                } else {
                    AdsManager.showAd(
                        activity = activityRef.get(),
                        screen = screen,
                        contentCallback = adsManager.loadedAds[listenerKey] as RewardedAdShowCallback?,
                        paidCallback = null,
                    )
                }
            } else {
                adsManager.run {
                    logAndInvoke(
                        functionName = "showAd",
                        data = { disableShowMessage(screen) }
                    )
                }
                listener?.onAdsShowFail(
                    IKAdError(
                        IKSdkErrorCode.DISABLE_SHOW
                    )
                )
            }
        } else {
            adsManager.run {
                logAndInvoke(
                    functionName = "showAd",
                    data = { noScreenIdMessage(screen) }
                )
            }
            listener?.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.NO_SCREEN_ID_AD
                )
            )
        }
    }

    companion object {
        fun noScreenIdMessage(screen: String) =
            "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"

        fun startShowMessage(screen: String, dto: IKSdkProdRewardDetailDto) =
            "screen = $screen, start show adFormat: ${dto.adFormat}"

        fun disableShowMessage(screen: String) =
            "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
    }
}
