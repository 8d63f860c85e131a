/*
 * Runs the show step for a rewarded ad on one screen as a suspend block over a CoroutineScope. run
 * fetches the screen's reward detail on the IO dispatcher and then takes one of three branches. No
 * detail fails the listener with NO_SCREEN_ID_AD, and a detail that is not enabled fails it with
 * DISABLE_SHOW. An enabled detail hands off to AdsManager.showAd. Every branch passes a
 * companion-built message to RewardAdManager.logAndInvoke.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.ads.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

internal class ShowAdCoroutine(
    private val adsManager: RewardAdManager,
    private val listener: RewardedAdShowCallback?,
    private val activityRef: WeakReference<Activity>,
    private val screen: String,
    private val listenerKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and invoking the instance simply calls run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only the fetch runs on IO, and the code after withContext resumes on the caller's
        // context.
        val result: IKSdkProdRewardDetailDto? = withContext(Dispatchers.IO) {
            FetchRewardDetailB(adsManager, screen).fetch()
        }

        if (result != null) {
            // Comparing to true treats a null enable the same as false.
            if (result.enable == true) {
                RewardAdManager.logAndInvoke(adsManager, "showAd") { startShowMessage(screen, result) }

                // AdsManager shows the screen's ad in the rewarded format its config names. It gets
                // the callback stored under listenerKey in loadedAds, not listener.
                // activityRef.get() returns null once the activity has been garbage collected.
                AdsManager.showAd(
                    activity = activityRef.get(),
                    screen = screen,
                    contentCallback = adsManager.loadedAds[listenerKey] as RewardedAdShowCallback?,
                    paidCallback = null,
                )
            } else {
                RewardAdManager.logAndInvoke(adsManager, "showAd") { disableShowMessage(screen) }
                // With a null listener, no failure callback is made.
                listener?.onAdsShowFail(
                    IKAdError(
                        IKSdkErrorCode.DISABLE_SHOW
                    )
                )
            }
        } else {
            RewardAdManager.logAndInvoke(adsManager, "showAd") { noScreenIdMessage(screen) }
            listener?.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.NO_SCREEN_ID_AD
                )
            )
        }
    }

    /**
     * These build the messages that run passes to logAndInvoke.
     */
    companion object {
        fun noScreenIdMessage(screen: String) =
            "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"

        fun startShowMessage(screen: String, dto: IKSdkProdRewardDetailDto) =
            "screen = $screen, start show adFormat: ${dto.adFormat}"

        fun disableShowMessage(screen: String) =
            "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
    }
}
