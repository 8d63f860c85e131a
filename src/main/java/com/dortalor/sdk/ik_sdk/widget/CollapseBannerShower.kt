/*
 * Shows a loaded banner ad in a PopupWindow placed over the banner view, at its top or bottom edge
 * depending on the widget's collapse position. show waits for two deferred ads, then reuses or
 * creates the popup held by AdController and places it from the banner's position on screen. It
 * then puts the ad view into the popup's container and reveals a close control after a delay.
 * Dismissing the popup runs its dismiss listener, which passes the most recent show's ad data to
 * controller.attach.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.adsdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.util.getDisplayCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CollapseBannerShower(
    private val showAd: Deferred<IKSdkBaseLoadedAd?>,
    private val loadAd: Deferred<IKSdkBaseLoadedAd?>,
    private val listener: AdShowListener,
    private val controller: AdController,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) {

    /**
     * Zeigt das collapsible Banner-Tile:
     * 1. Auf beide Ads warten und sie prüfen.
     * 2. PopupWindow anlegen / wiederverwenden.
     * 3. Ad-View in den Container einsetzen.
     * 4. Close-Button nach [CLOSE_BUTTON_DELAY_MS] ms anzeigen.
     *
     * @param scope Scope der aufrufenden Coroutine, wird an den Attach-Listener weitergereicht.
     */
    suspend fun show(scope: CoroutineScope) {
        // Both deferreds are awaited, showAd first; an exception from either propagates out of
        // show.
        val preload  = showAd.await()
        val loadedAdData = loadAd.await()

        val isValid = if (preload == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            false
        } else {
            true
        }
        // Only a null showAd result is reported to the listener; a null loadAd result ends show
        // without any callback.
        if (preload == null || loadedAdData == null || !isValid) return

        // When the controller is limited and its remaining count is -1 or lower, show stops here
        // without reporting anything.
        if (controller.collapseLimited && controller.collapseRemaining <= -1) return

        delay(200)

        // This is set only inside the block below and stays null when no live activity is found,
        // so the container and close-button steps then do nothing.
        var popupHolder: View? = null

        runCatching {
            // Dismissing a reused popup runs its dismiss listener, which attaches the ad data
            // of the previous show.
            controller.popupWindow?.dismiss()

            // 1. Popup-Window anzeigen
            val activity: Activity? = withContext(Dispatchers.Default) { CurrentActivityFetcher().fetch() }
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                var adView = controller.popupWindow
                if (adView == null) {
                    val view     = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                    popupHolder  = view?.inflate(R.layout.layout_banner_collapse, null)

                    // The popup is created once and kept on the controller for reuse; it matches
                    // the parent's width, wraps its content's height and is not focusable.
                    adView = PopupWindow(popupHolder, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
                    controller.popupWindow = adView
                    adView.setOnDismissListener { attachAd(loadedAdData) }
                } else{
                    // The listener is set again on reuse so that it captures this show's
                    // loadedAdData instead of the data from an earlier show.
                    popupHolder = adView.contentView
                    adView.setOnDismissListener { attachAd(loadedAdData) }
                }

                // Only dl[1], the banner's y position on screen, is used; without a banner view it
                // stays 0.
                val dl = IntArray(2)
                controller.bannerView?.getLocationOnScreen(dl)

                if (widgetDetail.collapsePosition == "top"){
                    // The popup is shown later from the anchor's queue, so the activity is checked
                    // again there. A Gravity.TOP offset of dl[1] aligns the popup's top with the
                    // banner's top.
                    controller.anchorView?.post {
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            runCatching {
                                controller.popupWindow?.showAtLocation(controller.anchorView, Gravity.TOP, 0, dl[1])
                            }
                        }
                    }
                } else{
                    // From Android R on, the system metrics are refilled from the real display
                    // only if their density is 0. Below R, a fresh DisplayMetrics is filled from
                    // the real display.
                    val scrHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val display = getDisplayCompat(activity)
                        val metrics = Resources.getSystem().displayMetrics

                        if (metrics.density == 0f) {
                            display?.getRealMetrics(metrics)
                        }

                        metrics
                    } else {
                        val display = getDisplayCompat(activity)

                        DisplayMetrics().also {
                            display?.getRealMetrics(it)
                        }
                    }

                    val scr      = scrHeight
                    val scrheight     = scr.heightPixels
                    // This is the gap between the banner's bottom edge and the screen bottom, so a
                    // Gravity.BOTTOM popup ends where the banner ends: a 2400 px screen with the
                    // banner top at 2200 and height 150 gives 50.
                    val margin   = scrheight - dl[1] - (controller.bannerView?.height ?: 0)

                    controller.anchorView?.post {
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            runCatching {
                                controller.popupWindow?.showAtLocation(controller.anchorView, Gravity.BOTTOM, 0, margin)
                            }
                        }
                    }
                }
            }
        }.exceptionOrNull()?.let {
            // Cancellation is rethrown so that runCatching does not swallow it; any other error is
            // only logged and show continues.
            if (it is CancellationException) throw it
            controller.logEvent("cunnn") { errorMessage(it) }
        }

        // Popup schließen, wenn der Anker nicht (mehr) im Fenster hängt
        val anchor = controller.anchorView
        if (anchor != null) {
            if (!anchor.isAttachedToWindow) {
                runCatching { controller.popupWindow?.dismiss() }
            } else {
                // A new listener is registered on every show call while the anchor is attached.
                anchor.addOnAttachStateChangeListener(PopupAnchorAttachListener(anchor, scope, controller))
            }
        }

        // 2. Ad-View in den Container einbetten
        val adContainer = popupHolder?.findViewById<FrameLayout>(R.id.bannerAdCollapse_container)

        // The container is cleared so a reused popup holds only the new ad; if loadedAd is not a
        // View, the failed cast is absorbed and the container stays empty.
        if (adContainer != null){
            adContainer.removeAllViews()
            runCatching {
                adContainer.addView(loadedAdData.loadedAd as View?)
            }
        }

        // 3. Close-Button / Close-Icon verzögert einblenden
        if (widgetDetail.collapsePosition == "top"){
            // The close control goes on the edge opposite the collapse position: a top popup uses
            // the bottom line and button, a bottom popup the top ones.
            popupHolder?.findViewById<View>(R.id.bannerAdCollapseBottom_line)?.setVisibility(View.VISIBLE)

            val closeBtn = popupHolder?.findViewById<ImageView>(R.id.bannerAdCollapseBottom_close)

            if (closeBtn != null){
                closeBtn.setOnClickListener { dismissPopup() }
                // Clicking dismisses the popup, which makes the dismiss listener attach the ad.
                closeBtn.postDelayed({ runCatching { closeBtn.setVisibility(View.VISIBLE) } }, CLOSE_BUTTON_DELAY_MS)
            }
        } else{
            popupHolder?.findViewById<View>(R.id.bannerAdCollapseTop_line)?.setVisibility(View.VISIBLE);

            val closeIcon = popupHolder?.findViewById<ImageView>(R.id.bannerAdCollapseTop_close)

            if (closeIcon != null){
                closeIcon.setOnClickListener { dismissPopup() }
                closeIcon.postDelayed({ runCatching { closeIcon.setVisibility(View.VISIBLE) } }, CLOSE_BUTTON_DELAY_MS)
            }
        }
    }

    // ── Hilfsmethoden ────────────────────────────────────────────────────────

    private fun dismissPopup(){
        // This does nothing when no popup exists; otherwise the dismiss listener set in show
        // attaches the latest show's ad data.
        controller.popupWindow?.dismiss()
    }

    private fun attachAd(data: IKSdkBaseLoadedAd){
        controller.attach(data)
    }

    companion object {

        private const val CLOSE_BUTTON_DELAY_MS = 1688L

        private fun errorMessage(ex: Throwable): String = "error:${ex.message}"
    }
}
