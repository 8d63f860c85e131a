/*
 * Starts the ad manager in a parallel coroutine and starts a countdown shown in the timer text. It
 * then builds a full-screen native ad layout, binds its child views and hands it to the activity's
 * ad container. The countdown timer is kept on the activity. The load call suspends until the ad
 * manager job ends, so callers resume only after both the UI setup and that job are done.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.view.LayoutInflater
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SplashAdLoader(private val timerText: TextView?, private val activity: IkmInterSplashAdActivity) {
    suspend fun load(scope: CoroutineScope) {
        // Launched first so the ad manager runs alongside the UI setup below; it is joined at the
        // end.
        val job = scope.launch { AdsManager(timerText, activity).run() }
        // start count down
        val runTimer: Long = 4000
        // Shows one less than the whole seconds: 4000 / 1000 - 1 = 3.
        timerText?.text = "${runTimer / 1000 - 1}"

        // Kept on the activity rather than in a local, so it stays reachable after this call
        // returns.
        activity.countDownTimer = SplashCountdownTimer(
            text = timerText,
            activity = activity
        )
        activity.countDownTimer?.start()

        // show ad
        val adContainer = activity.findViewById<IkmWidgetAdView>(R.id.interAd_containerAds)
        // Inflated with no parent, so the root's XML layout params are not applied here.
        val ikmLayoutAd = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_native_full, null, false)
        // If the root is not an IkmWALF, adView is null, every binding below is skipped and no ad
        // is loaded.
        val adView = ikmLayoutAd as? IkmWALF
        // Each view property is bound by id, in an unsuffixed set and in sets suffixed Por, Por2
        // and Square, each with its own container.
        adView?.titleView = adView?.findViewById(R.id.custom_headline)
        adView?.bodyView = adView?.findViewById(R.id.custom_body)
        adView?.callToActionView = adView?.findViewById(R.id.custom_call_to_action)
        adView?.iconView = adView?.findViewById(R.id.custom_app_icon)
        adView?.mediaView = adView?.findViewById(R.id.custom_media)
        adView?.storeView = adView?.findViewById(R.id.custom_store)
        adView?.starRatingView = adView?.findViewById(R.id.custom_rate)
        adView?.titleViewPor = adView?.findViewById(R.id.custom_headlinePor)
        adView?.bodyViewPor = adView?.findViewById(R.id.custom_bodyPor)
        adView?.callToActionViewPor = adView?.findViewById(R.id.custom_call_to_actionPor)
        adView?.iconViewPor = adView?.findViewById(R.id.custom_app_iconPor)
        adView?.mediaViewPor = adView?.findViewById(R.id.custom_mediaPor)
        adView?.titleViewPor2 = adView?.findViewById(R.id.custom_headlinePor2)
        adView?.bodyViewPor2 = adView?.findViewById(R.id.custom_bodyPor2)
        adView?.callToActionViewPor2 = adView?.findViewById(R.id.custom_call_to_actionPor2)
        adView?.iconViewPor2 = adView?.findViewById(R.id.custom_app_iconPor2)
        adView?.storeViewPor2 = adView?.findViewById(R.id.custom_storePor2)
        adView?.starRatingViewPor2 = adView?.findViewById(R.id.custom_ratePor2)
        adView?.titleViewSquare = adView?.findViewById(R.id.custom_headlineSquare)
        adView?.bodyViewSquare = adView?.findViewById(R.id.custom_bodySquare)
        adView?.callToActionViewSquare = adView?.findViewById(R.id.custom_call_to_actionSquare)
        adView?.iconViewSquare = adView?.findViewById(R.id.custom_app_iconSquare)
        adView?.mediaViewSquare = adView?.findViewById(R.id.custom_mediaSquare)
        adView?.storeViewSquare = adView?.findViewById(R.id.custom_storeSquare)
        adView?.starRatingViewSquare = adView?.findViewById(R.id.custom_rateSquare)
        adView?.containerNor = adView?.findViewById(R.id.custom_containerAds)
        adView?.containerPor = adView?.findViewById(R.id.custom_containerAdsPor)
        adView?.containerSquare = adView?.findViewById(R.id.custom_containerAdsSquare)
        adView?.customAnimateView = adView?.findViewById(R.id.custom_actionContainerPor)
        adView?.customAnimateView2 = adView?.findViewById(R.id.custom_actionContainerPor2)
        adView?.isMute = false
        adView?.mediaView?.mediaAdjustViewBounds = true
        adView?.let { IkmWidgetAdLayout.autoLoadAsset(it) }
        // Falls back to 0 when resources are null.
        adView?.roundIconValue = activity.resources?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0
        adContainer?.enableShimmer = false

        // show the native ad in the container
        val timeAdText: TextView = activity.findViewById(R.id.interAd_timeAdText)
        // Both the layout and the container must exist; otherwise no ad is requested, though the
        // countdown still runs.
        if (adView != null && adContainer != null) {
            adContainer.loadAd(adView, "start", TextAdListener(timeAdText))
        }

        // Suspends until the ad manager coroutine finishes, so load returns only after it does.
        job.join()
    }
}
