/*
 * Loads and shows interstitial ads for each screen on top of AdRepository. screenConfig reads the
 * screen's stored interstitial config, loadUnit turns one unit's load callback into a suspending
 * result, and showAd drives a show through the inherited block check and awaitAd. Show events
 * update isShowing and lastShowTime and go to AnalyticsTracker and the caller's AdShowCallback.
 * Only one instance exists, reached through instance or FullScreenState.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.content.Context
import com.app.callbacks2.AdLoadingCallback
import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The SDK's interstitial ads: each screen's interstitial is loaded from the AdMob and Ad Manager
 * units of the SDK's interstitial config for that screen and shown over an activity.
 */
class AdLoadManager private constructor() : AdRepository(IKAdFormat.INTER) {

    /**
     * Null when no interstitial config is stored for the screen, or when the store cannot be read.
     */
    override suspend fun screenConfig(screen: String): ScreenConfig? =
        AdConfigService.getInterDetail(screen)?.let { ScreenConfig(it.enable, it.adFormat, it.adapters) }

    /**
     * Suspends until the unit's load callback arrives. The Ad Manager network loads with an Ad
     * Manager request, and any other network value falls to an AdMob request. The result is the
     * loaded ad, or null when the load fails.
     */
    override suspend fun loadUnit(context: Context, config: ScreenConfig, network: String, unitId: String): Any? =
        suspendCancellableCoroutine { cont ->
            if (network == AdNetwork.AD_MANAGER.value) {
                AdManagerInterstitialAd.load(context, unitId, AdManagerAdRequest.Builder().build(),
                    object : AdManagerInterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                            // The isActive check stops a callback that arrives after the coroutine
                            // was cancelled from resuming it.
                            if (cont.isActive) cont.resume(ad)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (cont.isActive) cont.resume(null)
                        }
                    })
            } else {
                InterstitialAd.load(context, unitId, AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            if (cont.isActive) cont.resume(ad)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (cont.isActive) cont.resume(null)
                        }
                    })
            }
        }

    /**
     * Shows the interstitial of [screen] over [activity], loading it first (while [loading] is
     * told) when none is kept; [listener] gets the show's events or why it could not show.
     */
    fun showAd(activity: Activity, screen: String, listener: AdShowCallback?, loading: AdLoadingCallback?) {
        scope.launch {
            showBlockedReason(screen)?.let {
                showFailed(screen, listener, it)
                return@launch
            }
            AnalyticsTracker.track(format.value, "pre_show", screen)
            val (ad, error) = awaitAd(screen, loading)
            // AdManagerInterstitialAd is a subclass of InterstitialAd, so this cast accepts ads
            // from either branch of loadUnit; anything else counts as no ad.
            val interstitial = ad as? InterstitialAd
            if (interstitial == null || activity.isFinishing || activity.isDestroyed) {
                // An error from the load is reported as it is. With no such error, a missing ad or
                // a finishing or destroyed activity is reported as NOT_VALID_ADS_TO_SHOW.
                showFailed(screen, listener, error ?: IKAdError(com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }
            // Checked again after the load, so a block that arises while the ad is awaited still
            // stops the show.
            showBlockedReason(screen)?.let {
                showFailed(screen, listener, it)
                return@launch
            }
            // The callback is set before show() so the first show events are not missed.
            interstitial.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    isShowing = true
                    AnalyticsTracker.track(format.value, "showed", screen)
                    listener?.onAdsShowed()
                }

                override fun onAdDismissedFullScreenContent() {
                    isShowing = false
                    lastShowTime = System.currentTimeMillis()
                    listener?.onAdsDismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    isShowing = false
                    showFailed(screen, listener, IKAdError(adError))
                }
            }
            // isShowing is true from the call to show(), before the showed event arrives;
            // dismissal or a show failure sets it back to false.
            isShowing = true
            interstitial.show(activity)
        }
    }

    /**
     * Every failed show is tracked with its error code and message before the listener hears of
     * it.
     */
    private fun showFailed(screen: String, listener: AdShowCallback?, error: IKAdError) {
        AnalyticsTracker.track(
            format.value, "show_failed", screen,
            "error_code" to error.code.toString(), "message" to error.message
        )
        listener?.onAdsShowFail(error)
    }

    companion object {
        /**
         * FullScreenState is this same instance, typed as AdRepository.
         */
        @JvmField
        val instance: AdLoadManager = AdLoadManager()

        /** The interstitial ads' state: what is loaded for each screen. */
        @JvmField
        val FullScreenState: AdRepository = instance
    }
}
