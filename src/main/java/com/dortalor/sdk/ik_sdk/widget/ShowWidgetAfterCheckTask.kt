/*
 * Waits up to 30 seconds for the widget view to report being shown, then picks how to display an
 * ad: a busy controller is left alone, a ready one shows its held ad directly, and otherwise the
 * view is made visible and the controller is asked to show for the placement. A wait that times
 * out or yields anything but true sends AD_LAYOUT_NOT_SHOWN to the listener.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.app.callbacks2.AdInteractionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class ShowWidgetAfterCheckTask(
    private val adView: IkmWidgetAdView,
    private val placement: String,
    private val listener: AdInteractionCallback?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A timeout gives null, and == true maps both null and false to not shown.
        val shown = withTimeoutOrNull(30_000) {
            AwaitViewShownCoroutine(adView)(this)
        } == true

        if (shown) {
            val currentController = adView.controller
            when {
                // Controller busy: nothing to do
                currentController?.busy == true -> Unit

                // Controller ready: show what it already holds
                currentController?.ready == true -> {
                    val ctx = adView.context
                    if (ctx != null) {
                        adView.visibility = View.VISIBLE
                        // With a null context the ready ad is not shown and no callback fires.
                        adView.showLoadedAd(null)
                    }
                }

                // Otherwise show through the controller
                else -> {
                    runCatching { adView.visibility = View.VISIBLE }
                    // With a null controller only the visibility change happens.
                    currentController?.show(
                        placement = placement,
                        listener = AdShowCallback(listener, adView, placement)
                    )
                }
            }
        } else {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN))
        }
    }
}
