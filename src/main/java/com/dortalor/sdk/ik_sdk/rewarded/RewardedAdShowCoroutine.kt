/*
 * Runs one rewarded interstitial show request through guards that each report a failure and return
 * early: no activity, a premium user, another full-screen ad showing, or a missing or disabled
 * screen config. The first two report straight to the caller's callback; later ones go through a
 * RewardedInterAdCallback wrapper. If all guards pass, RewardedInterController.loadAd gets a
 * DelegatingRewardedListener holding both the wrapper and the raw listener.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.FullScreenAdShowingChecker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.app.callbacks2.RewardedAdShowCallback
import com.app.lambdas2.PriorityMapper
import com.core.logging.LogTask
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one rewarded interstitial show flow for the given screen.
 */
internal class RewardedAdShowCoroutine(
    private val activity: Activity,
    private val listener: RewardedAdShowCallback?,
    private val screenId: String,
) {
    suspend fun show() {
        val context = WeakReference(activity).get() ?: run {
            RewardedInterController.logNamedTask("showRewardedAd", LogTask(screenId, 20))
            AdShowFailNotifier(listener, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)).notifyFail()
            return
        }

        // false means the user is premium and no ads are shown
        if (!PremiumChecker.canShowAds()) {
            AdShowFailNotifier(listener, IKAdError(IKSdkErrorCode.USER_PREMIUM)).notifyFail()
            RewardedInterController.logNamedTask("showRewardedAd", LogTask(screenId, 21))
            return
        }

        // The rewarded_inter pre_show event is logged only after both early guards pass, so
        // premium users never record it.
        AdRevenueTracker.logAdEvent("rewarded_inter", "pre_show", screenId)

        val adListener = RewardedInterAdCallback(listener, screenId)

        // The other-ad check runs on the Default dispatcher; show then resumes on the caller's
        // context with the result.
        val isShowing = withContext(Dispatchers.Default) {
            FullScreenAdShowingChecker(PriorityMapper(19)).isOtherAdShowing()
        }

        if (isShowing) {
            adListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val adConfig = RewardedInterController.adConfig.value?.getRewardDetail(screenId)
        // enable != true covers both a null config and enable false: null gives NO_SCREEN_ID_AD,
        // while a present but disabled entry gives DISABLE_SHOW.
        if (adConfig?.enable != true) {
            val errorCode = if (adConfig == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            adListener.onAdsShowFail(IKAdError(errorCode))
        } else {
            RewardedInterController.logNamedTask("showRewardedAd", LogTask(screenId, 22))
            RewardedInterController.loadAd(
                context,
                screenId,
                DelegatingRewardedListener(adListener, listener, screenId)
            )
        }
    }

    /**
     * logRewardedShow logs task code 19 for the screen; the other helpers only build message
     * strings around the screen id.
     */
    companion object {
        @JvmStatic
        fun logRewardedShow(screenId: String) {
            RewardedInterController.logNamedTask("showRewardedAd", LogTask(screenId, 19))
        }

        @JvmStatic
        fun screenLogMessage(screenId: String) = screenId

        @JvmStatic
        fun contextNullLogMessage(screenId: String) = "screen=" + screenId + " error context null"

        @JvmStatic
        fun userPremiumLogMessage(screenId: String) = "screen=" + screenId + " error user premium"

        @JvmStatic
        fun noneLoadingLogMessage(screenId: String) = "screen=" + screenId + " noneLoading start"
    }
}
