/*
 * Shows a loaded native ad in a PopupWindow over the owner's anchor view, and reuses one window
 * kept in the AdController across calls. show waits for the ad, applies the show limit and creates
 * or reuses the window. It then reads the content view's position on screen and posts showTop or
 * showBottom to the anchor view. Each show replaces the window's dismiss listener, so closing the
 * popup binds the most recent ad through AdController.bindAd. Last, show fills the popup's
 * container with a view built for the ad's network and reveals a close button after a delay.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.ads2.AdWrapper
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.app.callbacks2.AdInteractionCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class CollapsibleBannerShower(
    private val adSource: Deferred<IKSdkBaseLoadedAd?>,
    private val adListener: AdInteractionCallback,
    private val ownerState: AdController,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) {
    /**
     * Suspends twice: once to await the ad and once for the 100 ms pause. withContext goes back to
     * the caller's dispatcher, so the view work after it runs on the caller's context.
     */
    suspend fun show(scope: CoroutineScope) {
        val adData = adSource.await()
            ?: run {
                // A null ad reports a failure and leaves the show counter untouched.
                adListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return
            }
        // When limited, remaining counts the shows left. At 0 or below, the call returns with no
        // callback. For example, remaining 1 becomes 0, and the next call stops here.
        if (ownerState.isLimited) {
            if (ownerState.remaining <= 0) return
            ownerState.remaining -= 1
        }
        // The holder keeps the popup view reachable after the try block. It stays null if there is
        // no usable activity, and then the container and close-button lookups below find nothing
        // and return.
        val popupView = Ref.ObjectRef<View>()
        // Stays (0, 0) if contentView is null, so showTop would then use y = 0.
        val targetLocations = intArrayOf(0, 0)
        try {
            // Dismissing runs the listener set by the previous show, which binds that show's ad.
            ownerState.popupWindow?.dismiss()
            val contextActivity = withContext(Dispatchers.Default) {
                currentActivity()
            }
            // A destroyed or finishing activity skips creating and showing the window. The attach
            // check below still runs on any window left from earlier.
            if (contextActivity != null && !contextActivity.isDestroyed && !contextActivity.isFinishing) {
                val hostWindow = ownerState.popupWindow
                if (hostWindow == null) {
                    val inflater =
                        contextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                    popupView.element =
                        inflater?.inflate(R.layout.layout_banner_collapse, null)
                    // The fourth argument makes the window non-focusable.
                    val createdWindow = PopupWindow(popupView.element, -1, -2, false)
                    ownerState.popupWindow = createdWindow
                    // The listener captures this call's adData, so a later dismissal binds this
                    // ad.
                    createdWindow.setOnDismissListener { bindAd(ownerState, adData) }
                } else {
                    popupView.element = hostWindow.contentView
                    hostWindow.setOnDismissListener { bindAd(ownerState, adData) }
                }
                delay(100L)
                ownerState.contentView?.getLocationOnScreen(targetLocations)
                // Only the exact string "top" selects the top layout. Any other value, null
                // included, takes the bottom path.
                if (widgetDetail.collapsePosition == "top") {
                    ownerState.anchorView?.post {
                        showTop(
                            contextActivity,
                            scope,
                            ownerState,
                            targetLocations
                        )
                    }
                } else {
                    val activityDisplay = ActivityProvider.getDisplay(contextActivity)
                    var displayMetrics = DisplayMetrics()
                    // On API 30 and up, the system resources' metrics are used and refilled from
                    // the display only when density is 0. Below 30, the display's real metrics are
                    // read. With no display, heightPixels stays 0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Resources.getSystem().displayMetrics.also {
                            displayMetrics = it
                            if (it.density == 0.0f && activityDisplay != null) {
                                activityDisplay.getRealMetrics(it)
                            }
                        }
                    } else if (activityDisplay != null) {
                        activityDisplay.getRealMetrics(displayMetrics)
                    }
                    val measuredHeight = ownerState.contentView?.height ?: 0
                    // This is the gap between the screen bottom and the content view's bottom
                    // edge. For example, height 2400, top y 2200 and height 150 give 2400 − 2200 −
                    // 150 = 50.
                    val yOffset =
                        displayMetrics.heightPixels - targetLocations[1] - measuredHeight
                    ownerState.anchorView?.post {
                        showBottom(
                            contextActivity,
                            scope,
                            ownerState,
                            yOffset
                        )
                    }
                }
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine stops. Other errors are printed, and
            // filling the container goes on.
            if (error is CancellationException) throw error
            error.printStackTrace()
        }
        val anchorView = ownerState.anchorView
        if (anchorView != null) {
            // A detached anchor gets its window dismissed, which fires the stored bind listener.
            // An attached anchor gets a new PopupDetachListener on each call.
            if (!anchorView.isAttachedToWindow) {
                try {
                    ownerState.popupWindow?.dismiss()
                } catch (_: Throwable) {
                }
            } else {
                anchorView.addOnAttachStateChangeListener(
                    PopupDetachListener(anchorView, scope, ownerState)
                )
            }
        }
        val adContainer =
            popupView.element?.findViewById<FrameLayout>(R.id.bannerAdCollapse_container)
        if (adContainer != null) {
            adContainer.removeAllViews()
            try {
                // Matched against each network's value. An unknown network gives null, and any
                // failure while building or adding the view is swallowed, which leaves the
                // container empty.
                val contentView = when (adData.adNetwork) {
                    AdNetwork.AD_MOB.value -> AdMobViewBuilder.buildNativeAdView(
                        ownerState.context,
                        adData.loadedAd as? NativeAd,
                        AdController.layoutFor(ownerState, widgetDetail)
                    )

                    AdNetwork.AD_MANAGER.value -> AdManagerViewBuilder.buildNativeAdView(
                        ownerState.context,
                        adData.loadedAd as? NativeAd,
                        AdController.layoutFor(ownerState, widgetDetail)
                    )

                    AdNetwork.AD_MAX.value -> MaxViewBuilder.createNativeAdView(
                        ownerState.context,
                        adData.loadedAd as? AdWrapper,
                        AdController.layoutFor(ownerState, widgetDetail)
                    )

                    else -> null
                }
                adContainer.addView(contentView as View?)
            } catch (_: Throwable) {
            }
        }
        // The top layout reveals the views named Bottom, and the bottom layout reveals the views
        // named Top.
        if (widgetDetail.collapsePosition == "top") {
            popupView.element?.findViewById<View>(R.id.bannerAdCollapseBottom_line)?.visibility =
                0
            val closeButton =
                popupView.element?.findViewById<ImageView?>(R.id.bannerAdCollapseBottom_close)
                    ?: return
            closeButton.setOnClickListener {
                dismissPopup(
                    ownerState,
                    it
                )
            }
            // The close button appears 1688 ms after the view work.
            closeButton.postDelayed({ showView(closeButton) }, 1688L)
            return
        }
        popupView.element?.findViewById<View>(R.id.bannerAdCollapseTop_line)?.visibility = 0
        val closeButton =
            popupView.element?.findViewById<ImageView?>(R.id.bannerAdCollapseTop_close) ?: return
        closeButton.setOnClickListener {
            dismissPopupOnClick(
                ownerState,
                it
            )
        }
        closeButton.postDelayed({ showCloseButton(closeButton) }, 1688L)
    }

    companion object {
        /**
         * Runs later from a post, so the activity is checked again. Errors from showAtLocation are
         * swallowed and leave the popup unshown.
         */
        fun showBottom(
            activity: Activity,
            scope: CoroutineScope,
            state: AdController,
            yOffset: Int,
        ) {
            if (activity.isDestroyed || activity.isFinishing) return
            try {
                state.popupWindow?.showAtLocation(state.anchorView, 80, 0, yOffset)
            } catch (_: Throwable) {
            }
        }

        fun showTop(
            activity: Activity,
            scope: CoroutineScope,
            state: AdController,
            targetLocations: IntArray,
        ) {
            if (activity.isDestroyed || activity.isFinishing) return
            try {
                state.popupWindow?.showAtLocation(state.anchorView, 48, 0, targetLocations[1])
            } catch (_: Throwable) {
            }
        }

        fun showView(view: ImageView) {
            try {
                view.visibility = 0
            } catch (_: Throwable) {
            }
        }

        /**
         * Dismiss listeners call this, so it runs after every dismissal of the window.
         */
        fun bindAd(state: AdController, adData: IKSdkBaseLoadedAd) {
            AdController.bindAd(state, adData)
        }

        /**
         * Only dismisses; the dismiss listener does the binding.
         */
        fun dismissPopup(state: AdController, target: View) {
            state.popupWindow?.dismiss()
        }

        fun showCloseButton(view: ImageView) {
            try {
                view.visibility = 0
            } catch (_: Throwable) {
            }
        }

        fun dismissPopupOnClick(state: AdController, target: View) {
            state.popupWindow?.dismiss()
        }
    }
}
