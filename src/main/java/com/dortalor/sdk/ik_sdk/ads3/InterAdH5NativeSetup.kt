/*
 * Prepares the H5 interstitial screen's native ad and the timing of its close image. setup reads a
 * close timeout from AdConfigService for the key ik_native_inter and raises it to at least 5000
 * ms. It stores the value in one Ref.LongRef that both ShowImageAfterDelay and
 * InterAdH5CountdownTimer receive. The order is: launch the delayed job in the caller's scope, set
 * the countdown text, start the timer, then inflate and bind a layout_native_full view and hand
 * it, with the url, to the activity's ad container. setup returns only after the delayed job ends,
 * so the caller stays suspended for the whole timeout.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.activity.IKInterAdH5Activity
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
 * Both views may be null; this file and ShowImageAfterDelay write to them only through safe calls,
 * so a missing view just skips that UI change.
 */
class InterAdH5NativeSetup(
    private val countdownView: TextView?,
    private val activity: IKInterAdH5Activity,
    private val url: String,
    private val imageView: ImageView?
) {
    suspend fun setup(scope: CoroutineScope) {
        // Get timeout configuration
        val adTriggerKey = "ik_native_inter"
        // A null config falls back to the default on the next line.
        val ckTimeOut: IKSdkCustomNCLDetailDto? = AdConfigService.getCustomNativeConfig(adTriggerKey)
        var timeOutValue = ckTimeOut?.timeOutClose ?: 5000L
        // Any configured value below 5000 ms, including zero or negative, is raised to 5000. For
        // example, 3000 becomes 5000, while 8000 is kept.
        if (timeOutValue < 5000L) {
            timeOutValue = 5000L
        }

        // Shared with the delayed image job and the countdown timer
        val timeoutRef = Ref.LongRef()
        timeoutRef.element = timeOutValue

        // Setup show image after delay
        val job = scope.launch {
            // Waits the full timeout, then hides countdownView, shows imageView and clears
            // keepOpenOnBack. launch returns at once, so the rest of setup runs while this waits.
            ShowImageAfterDelay(timeoutRef, activity, countdownView, imageView).execute()
        }

        // Integer division drops the fraction before one is subtracted. For example, 5000 ms shows
        // 4 and 7900 ms shows 6.
        val countdownValue = timeoutRef.element / 1000 - 1
        countdownView?.text = countdownValue.toString()

        // Start countdown timer
        activity.countDownTimer = InterAdH5CountdownTimer(
            timeoutRef,
            countdownView,
            activity,
            imageView
        )
        // Starts the timer through the activity field assigned just above, so the activity holds
        // the running instance.
        activity.countDownTimer?.start()

        // Set up ad view containers
        val viewContainerNorAds = activity.findViewById<IkmWidgetAdView?>(R.id.interAd_containerAds)
        
        // Inflated with no parent, so the layout params on the XML root are not applied here. If
        // the root is not an IkmWALF, the safe cast gives null and both binding and populate are
        // skipped.
        val adViewNor = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_native_full, null, false) as? IkmWALF
        val adViewFac = adViewNor
        // adViewFac is the same object as adViewNor, so these bindings apply to the view later
        // passed to populateNativeAd.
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
            // Falls back to 0 when resources is null. getDimensionPixelOffset truncates the
            // dimension to whole pixels.
            adViewFac.roundIconValue = activity.resources?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0
        }

        viewContainerNorAds?.setEnableShimmer(false)
        val loadingAds = activity.findViewById<View>(R.id.interAd_loadingAds)
        // Made visible before populateNativeAd is called.
        loadingAds?.visibility = View.VISIBLE
        val timeAdText = activity.findViewById<TextView>(R.id.interAd_timeAdText)
        val timeAdImage = activity.findViewById<ImageView>(R.id.interAd_timeAdImage)

        // Populate the ad container with the native layout and the given url
        if (adViewNor != null && viewContainerNorAds != null) {
            // Runs only when both the inflated view and the container exist. Otherwise no ad is
            // shown, but the timer and the delayed job still run and join still waits.
            viewContainerNorAds.populateNativeAd(adViewNor, url, InterAdH5AdListener(
                activity,
                timeAdText,
                timeAdImage
            ))
        }

        // Suspend until the delayed image job finishes
        job.join()
    }
}
