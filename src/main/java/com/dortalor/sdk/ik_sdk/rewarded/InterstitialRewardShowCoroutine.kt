/*
 * Runs one rewarded show request through guards that each report a failure and return early: no
 * activity, a premium user, another full-screen ad showing, or a missing or disabled screen
 * config. The first two report straight to the caller's callback; later ones go through a
 * RewardAdCallback wrapper. If all guards pass, AdsManager.loadAd gets a listener picked by
 * whether an AdActionHandler was given.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.FullScreenAdShowingChecker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.app.callbacks2.AdActionHandler
import com.app.callbacks2.RewardedAdShowCallback
import com.app.lambdas2.PriorityMapper
import com.core.logging.LogTask
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one rewarded show flow for the given screen.
 */
internal class InterstitialRewardShowCoroutine(
    private val activity: Activity,
    private val listener: RewardedAdShowCallback?,
    private val screenId: String,
    private val adActionHandler: AdActionHandler?,
) {
    suspend fun show() {
        val context = WeakReference(activity).get() ?: run {
            AdsManager.logNamedTask("showRewardedAd", LogTask(screenId, 24))
            AdShowFailNotifier(listener, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)).notifyFail()
            return
        }

        // false means the user is premium and no ads are shown
        if (!PremiumChecker.canShowAds()) {
            AdShowFailNotifier(listener, IKAdError(IKSdkErrorCode.USER_PREMIUM)).notifyFail()
            AdsManager.logNamedTask("showRewardedAd", LogTask(screenId, 25))
            return
        }

        // The reward pre_show event is logged only after both early guards pass, so premium users
        // never record it.
        AdRevenueTracker.logAdEvent("reward", "pre_show", screenId)

        val adListener = RewardAdCallback(listener, screenId)

        // The other-ad check runs on the Default dispatcher; show then resumes on the caller's
        // context with the result.
        val isShowing = withContext(Dispatchers.Default) {
            FullScreenAdShowingChecker(PriorityMapper(20)).isOtherAdShowing()
        }

        if (isShowing) {
            adListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val adConfig = AdsManager.adConfig.value?.getRewardDetail(screenId)
        // enable != true covers both a null config and enable false: null gives NO_SCREEN_ID_AD,
        // while a present but disabled entry gives DISABLE_SHOW.
        if (adConfig?.enable != true) {
            val errorCode = if (adConfig == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            adListener.onAdsShowFail(IKAdError(errorCode))
        } else if (adActionHandler != null) {
            AdsManager.logNamedTask("showRewardedAd", LogTask(screenId, 26))
            AdsManager.loadAd(
                context,
                screenId,
                ShowRewardedListener(adListener, adActionHandler, screenId)
            )
        } else {
            AdsManager.logNamedTask("showRewardedAd", LogTask(screenId, 27))
            AdsManager.loadAd(
                context,
                screenId,
                RewardDelegatingListener(adListener, listener, screenId)
            )
        }
    }

    /**
     * logRewardedShow logs task code 23 for the screen; the other helpers only build message
     * strings around the screen id.
     */
    companion object {
        @JvmStatic
        fun logRewardedShow(screenId: String) {
            AdsManager.logNamedTask("showRewardedAd", LogTask(screenId, 23))
        }

        @JvmStatic
        fun screenLogMessage(screenId: String) = screenId

        @JvmStatic
        fun contextNullLogMessage(screenId: String) = "screen=" + screenId + " error context null"

        @JvmStatic
        fun userPremiumLogMessage(screenId: String) = "screen=" + screenId + " error user premium"

        @JvmStatic
        fun showLoadingLogMessage(screenId: String) = "screen=" + screenId + " showLoading start"

        @JvmStatic
        fun noneLoadingLogMessage(screenId: String) = "screen=" + screenId + " noneLoading start"
    }
}
