/*
 * Prepares the native interstitial screen's ad and the timing of its close label. setup reads a
 * timeout for the key ik_native_ct_it, raises it to at least 11000 ms, and shares it through one
 * Ref.LongRef with CloseCountdownLabel and CloseCountdownTimer. It launches the label job in the
 * caller's scope, starts the timer, then inflates and binds a layout_native_full view. It does not
 * populate the ad itself; it passes the view and container to InAppFlowListener in the activity's
 * lifecycleScope. The call suspends until the label job ends after the timeout.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Helper class for setting up native inter ad layout.
 * Handles: native view factory setup, countdown timer, and in-app flow listener setup.
 */
class InterAdNativeSetup(
    private val countdownView: TextView?,
    private val activity: IkmInterAdActivity
) {
    /**
     * The passed scope owns only the label job. InAppFlowListener runs in activity.lifecycleScope,
     * so cancelling scope does not stop it and join does not wait for it.
     */
    suspend fun setup(scope: CoroutineScope) {
        // Get timeout configuration
        val adTriggerKey = "ik_native_ct_it"
        // A null config falls back to the 11000 ms default.
        val ckTimeOut: IKSdkCustomNCLDetailDto? = AdConfigService.getCustomNativeConfig(adTriggerKey)
        var timeOutValue = ckTimeOut?.timeOutClose ?: 11000L
        // Any lower value, including zero or negative, is raised to 11000. For example, 5000
        // becomes 11000, while 15000 is kept.
        if (timeOutValue < 11000L) {
            timeOutValue = 11000L
        }

        // Shared with the close label job and the countdown timer
        val timeoutRef = Ref.LongRef()
        timeoutRef.element = timeOutValue

        // Setup close countdown label
        val job = scope.launch {
            // Waits the full timeout, then writes " (X) " into countdownView and clears
            // keepOpenOnBack. launch returns at once, so setup continues meanwhile.
            CloseCountdownLabel(timeoutRef, countdownView, activity).execute()
        }

        // Integer division drops the fraction before one is subtracted. For example, 11000 ms
        // shows 10 and 12500 ms shows 11.
        val countdownValue = timeoutRef.element / 1000 - 1
        countdownView?.text = countdownValue.toString()

        // Start countdown timer
        activity.countDownTimer = CloseCountdownTimer(
            timeoutRef,
            countdownView,
            activity
        )
        // Starts the timer through the activity field assigned just above, so the activity holds
        // the running instance.
        activity.countDownTimer?.start()

        // Set up ad view containers
        val viewContainerNorAds = activity.findViewById<IkmWidgetAdView?>(R.id.interAd_containerAds)
        
        // Inflated with no parent, so the layout params on the XML root are not applied. A root
        // that is not an IkmWALF makes the safe cast return null and skips all binding.
        val adViewNor = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_native_full, null, false) as? IkmWALF
        val adViewFac = adViewNor
        // adViewFac and adViewNor are the same object, so the bindings reach the view handed to
        // InAppFlowListener.
        if (adViewFac != null) {
            // Setup view bindings
            adViewFac.titleView = adViewFac.findViewById(R.id.custom_headline)
            adViewFac.bodyView = adViewFac.findViewById(R.id.custom_body)
            adViewFac.callToActionView = adViewFac.findViewById(R.id.custom_call_to_action)
            adViewFac.iconView = adViewFac.findViewById<ImageView?>(R.id.custom_app_icon)
            adViewFac.mediaView = adViewFac.findViewById(R.id.custom_media)
            adViewFac.storeView = adViewFac.findViewById(R.id.custom_store)
            adViewFac.starRatingView = adViewFac.findViewById(R.id.custom_rate)
            adViewFac.titleViewPor = adViewFac.findViewById(R.id.custom_headlinePor)
            adViewFac.bodyViewPor = adViewFac.findViewById(R.id.custom_bodyPor)
            adViewFac.callToActionViewPor = adViewFac.findViewById(R.id.custom_call_to_actionPor)
            adViewFac.iconViewPor = adViewFac.findViewById<ImageView?>(R.id.custom_app_iconPor)
            adViewFac.mediaViewPor = adViewFac.findViewById(R.id.custom_mediaPor)
            adViewFac.titleViewPor2 = adViewFac.findViewById(R.id.custom_headlinePor2)
            adViewFac.bodyViewPor2 = adViewFac.findViewById(R.id.custom_bodyPor2)
            adViewFac.callToActionViewPor2 = adViewFac.findViewById(R.id.custom_call_to_actionPor2)
            adViewFac.iconViewPor2 = adViewFac.findViewById<ImageView?>(R.id.custom_app_iconPor2)
            adViewFac.storeViewPor2 = adViewFac.findViewById(R.id.custom_storePor2)
            adViewFac.starRatingViewPor2 = adViewFac.findViewById(R.id.custom_ratePor2)
            adViewFac.titleViewSquare = adViewFac.findViewById(R.id.custom_headlineSquare)
            adViewFac.bodyViewSquare = adViewFac.findViewById(R.id.custom_bodySquare)
            adViewFac.callToActionViewSquare = adViewFac.findViewById(R.id.custom_call_to_actionSquare)
            adViewFac.iconViewSquare = adViewFac.findViewById<ImageView?>(R.id.custom_app_iconSquare)
            adViewFac.mediaViewSquare = adViewFac.findViewById(R.id.custom_mediaSquare)
            adViewFac.storeViewSquare = adViewFac.findViewById(R.id.custom_storeSquare)
            adViewFac.starRatingViewSquare = adViewFac.findViewById(R.id.custom_rateSquare)
            adViewFac.containerNor = adViewFac.findViewById(R.id.custom_containerAds)
            adViewFac.containerPor = adViewFac.findViewById(R.id.custom_containerAdsPor)
            adViewFac.containerSquare = adViewFac.findViewById(R.id.custom_containerAdsSquare)
            adViewFac.customAnimateView = adViewFac.findViewById(R.id.custom_actionContainerPor)
            adViewFac.customAnimateView2 = adViewFac.findViewById(R.id.custom_actionContainerPor2)
            adViewFac.isMute = false
            adViewFac.mediaView?.setMediaAdjustViewBounds(true)
            // Called only after every view field above has been assigned.
            IkmWidgetAdLayout.prepareLayout(adViewFac)
            // Falls back to 0 when resources is null. The pixel offset is truncated to whole
            // pixels.
            adViewFac.roundIconValue = activity.resources?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0
        }

        viewContainerNorAds?.setEnableShimmer(false)
        val loadingAds = activity.findViewById<View>(R.id.interAd_loadingAds)
        // The loading view is made visible here; unlike the H5 setup, no time image is looked up.
        loadingAds?.visibility = View.VISIBLE
        val timeAdText = activity.findViewById<TextView>(R.id.interAd_timeAdText)

        // Start in-app flow listener
        activity.lifecycleScope.launch {
            // adViewNor and viewContainerNorAds are passed even when null, since no null check
            // precedes this call.
            InAppFlowListener(activity, adViewNor, viewContainerNorAds, timeAdText).execute()
        }

        // Suspend until the close label job finishes
        job.join()
    }
}
