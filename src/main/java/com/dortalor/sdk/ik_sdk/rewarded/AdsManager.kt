/*
 * Loads and shows each screen's rewarded ad on top of AdRepository. AdRepository reads the
 * screen's config through screenConfig, walks its AdMob and Ad Manager units in priority order and
 * calls loadUnit for each until one fills, then keeps the ad until showAd takes it. The config's
 * ad format decides whether a unit loads as a rewarded interstitial or a plain rewarded ad, and
 * showAd handles both kinds alike. Showing writes the shared isShowing and lastShowTime flags,
 * which gate the next show of every format through showBlockedReason.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import android.content.Context
import com.app.callbacks2.AdLoadCallback
import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The SDK's rewarded ads: each screen's rewarded (or rewarded interstitial, as its config says)
 * ad is loaded from the AdMob and Ad Manager units of the SDK's rewarded config for that screen
 * and shown over an activity; the user earns the reward by watching it.
 */
object AdsManager : AdRepository(IKAdFormat.REWARD) {

    /** The holder of the scope the rewarded ads' callbacks run in. */
    @JvmField
    val scopeHolder: AdRepository = this

    /**
     * Null when the SDK has no rewarded detail for the screen, which AdRepository turns into
     * NO_SCREEN_ID_AD; the detail's enable, format and adapters are passed on as they are.
     */
    override suspend fun screenConfig(screen: String): ScreenConfig? =
        AdConfigService.fetchRewardDetail(screen)?.let { ScreenConfig(it.enable, it.adFormat, it.adapters) }

    override suspend fun loadUnit(context: Context, config: ScreenConfig, network: String, unitId: String): Any? {
        // Ad Manager units get an AdManagerAdRequest and every other network gets a plain
        // AdRequest; unitsOf passes only AdMob and Ad Manager units here.
        val request = if (network == AdNetwork.AD_MANAGER.value) AdManagerAdRequest.Builder().build() else AdRequest.Builder().build()
        // Turns the SDK's load callback into a suspend result, an ad object on fill or null on
        // failure, so AdRepository's loop can try units one after another.
        return suspendCancellableCoroutine { cont ->
            if (config.adFormat == IKAdFormat.REWARD_INTER.value) {
                RewardedInterstitialAd.load(context, unitId, request, object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        // Resumes only while the load is still awaited, so a result that arrives
                        // after clear has cancelled the load is not kept.
                        if (cont.isActive) cont.resume(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Null rather than an error, so the loop moves on: with units a then b, a
                        // failure of a makes AdRepository load b, and if every unit fails it
                        // reports NO_AD_FROM_SERVER.
                        if (cont.isActive) cont.resume(null)
                    }
                })
            } else {
                RewardedAd.load(context, unitId, request, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        if (cont.isActive) cont.resume(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (cont.isActive) cont.resume(null)
                    }
                })
            }
        }
    }

    /** Loads the rewarded ad of [screen]; [listener] is told whether it is ready. */
    @JvmStatic
    fun register(screen: String, listener: AdLoadCallback?) {
        loadAd(screen, listener)
    }

    /**
     * Shows the rewarded ad of [screen] over [activity], loading it first when none is kept;
     * [contentCallback] gets the show's events (the reward among them) or why it could not show,
     * [paidCallback] the ad's paid events.
     */
    @JvmStatic
    fun showAd(activity: Activity?, screen: String, contentCallback: RewardedAdShowCallback?, paidCallback: OnPaidEventListener?) {
        scope.launch {
            // Checked first, so a closed activity fails with CONTEXT_NOT_VALID before any load
            // starts.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                showFailed(screen, contentCallback, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launch
            }
            showBlockedReason(screen)?.let {
                showFailed(screen, contentCallback, it)
                return@launch
            }
            AnalyticsTracker.track(format.value, "pre_show", screen)
            val (ad, error) = awaitAd(screen, null)
            // Checked again because the activity may have closed, or another ad may have started
            // showing, while awaitAd was suspended on a load.
            if (activity.isFinishing || activity.isDestroyed) {
                showFailed(screen, contentCallback, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launch
            }
            showBlockedReason(screen)?.let {
                showFailed(screen, contentCallback, it)
                return@launch
            }
            val content = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    isShowing = true
                    AnalyticsTracker.track(format.value, "showed", screen)
                    contentCallback?.onAdsShowed()
                }

                override fun onAdDismissedFullScreenContent() {
                    isShowing = false
                    // The dismiss time starts the 500 ms gap that showBlockedReason keeps before
                    // the next non-splash show of any format.
                    lastShowTime = System.currentTimeMillis()
                    contentCallback?.onAdsDismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Clears the flag that was raised before show so later shows are not blocked;
                    // lastShowTime is not touched, so no wait follows a failed show.
                    isShowing = false
                    showFailed(screen, contentCallback, IKAdError(adError))
                }
            }
            val rewarded = OnUserEarnedRewardListener {
                AnalyticsTracker.track(format.value, "rewarded", screen)
                contentCallback?.onAdsRewarded()
            }
            when (ad) {
                is RewardedAd -> {
                    ad.fullScreenContentCallback = content
                    paidCallback?.let { ad.setOnPaidEventListener(it) }
                    // Raised before show, so a second showAd call that arrives before
                    // onAdShowedFullScreenContent is refused with OTHER_ADS_SHOWING.
                    isShowing = true
                    ad.show(activity, rewarded)
                }
                is RewardedInterstitialAd -> {
                    ad.fullScreenContentCallback = content
                    paidCallback?.let { ad.setOnPaidEventListener(it) }
                    isShowing = true
                    ad.show(activity, rewarded)
                }
                else -> showFailed(screen, contentCallback, error ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            }
        }
    }

    /**
     * Every failed show passes through here, so analytics gets one show_failed event with the
     * error's code and message before the listener is told.
     */
    private fun showFailed(screen: String, listener: RewardedAdShowCallback?, error: IKAdError) {
        AnalyticsTracker.track(
            format.value, "show_failed", screen,
            "error_code" to error.code.toString(), "message" to error.message
        )
        listener?.onAdsShowFail(error)
    }
}
