/*
 * Defers one of thirteen numbered actions, or a fallback, behind a no-argument callback. `kind`
 * picks the action, and three untyped slots carry its inputs, cast to the needed types only when
 * `invoke` runs. Most kinds forward straight to another class's method. Kinds 6, 8, 10 and 12 run
 * UI or navigation logic inline, and kind 7 builds a paging source. Kinds 8 and 10 drive a
 * scan-loading overlay through the stages in `Message.what`, and their finish stage creates a kind
 * 9 or 11 dispatcher to start the interstitial step.
 */
package com.tallator.callbacks

import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.datasource.local.PdfPasswordPagingSource
import com.dortalor.global.data.datasource.local.PdfRenderPagingSource
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.repository.ToolRepositoryImpl
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.home.HomeFragment
import com.dortalor.pdf.reader.presentation.home.ScanAdCallback
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment
import com.dortalor.sdk.ik_sdk.billing.BillingJobForwarder
import com.dortalor.sdk.ik_sdk.widget.AdController
import com.dortalor.sdk.ik_sdk.widget.NativeBackupAdCallback
import com.tallator.ads.AdManager
import com.tallator.compat.BundleUtils
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.tallator.home.HomeHandler
import com.app.callbacks2.AdInteractionCallback
import com.app.callbacks2.MarkerCallback
import com.tallator.navigation.NavigationUtils
import com.app.util.AdShowListener
import com.app.util.AppUtils

/**
 * Deferred callback that runs one of several actions, selected by [kind].
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : Function0<Any?> {
    /**
     * The argument order differs from the primary constructor, so the string is moved into the
     * last slot. For example, `CallbackDispatcher(0, "x", act, action)` gives kind 0, receiver
     * `act`, payload `action` and extra `"x"`.
     */
    constructor(kind: Int, extra: String, receiver: Any?, payload: Any?) : this(kind, receiver, payload, extra)
    /**
     * Fixes kind at 3, so the three slots go straight to `AdController.invokeCallback` without the
     * caller passing the code.
     */
    constructor(extra: String, receiver: AdController, payload: Function0<*>) : this(3, receiver, payload, extra)
    /**
     * Slot types are checked only here, so a kind built with the wrong slot types throws
     * `ClassCastException` when the callback runs, not when it is created. Forwarding kinds return
     * the callee's result, the inline UI kinds return `Unit`, and kind 7 returns a paging source.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 take the same slots, but 0 calls the companion-level function while 1
        // calls the instance method on the activity.
        0 -> ConvertFileActivity.onConvertSuccessAction(receiver as ConvertFileActivity, payload as ConvertSuccessAction, extra as String)
        1 -> (receiver as ConvertFileActivity).handleConvertSuccess(payload as ConvertSuccessAction, extra as String)
        2 -> BillingJobForwarder.notifyPurchase(receiver as MarkerCallback, extra as String, payload as PurchaseInfo)
        3 -> AdController.invokeCallback(extra as String, receiver as AdController, payload as Function0<*>)
        4 -> NativeBackupAdCallback.reportShowed(receiver as AdInteractionCallback, payload as IKAdFormat, extra as String)
        5 -> ProtectPDFFragment.onPasswordConfirmed(receiver as ProtectPDFFragment, payload as DocumentItem, extra as String)
        6 -> {
            val bannerView: IkmWidgetAdView = receiver as IkmWidgetAdView
            val manager: AdManager = payload as AdManager
            val binding: NativeNormalBottomBinding = extra as NativeNormalBottomBinding
            // The banner is made visible before the loaded check, so both the show path and the
            // load path start from a visible view.
            if(bannerView.getVisibility() != View.VISIBLE) {
                bannerView.setVisibility(View.VISIBLE)
            }
            // An ad that is already loaded is shown directly, with no manager attached and no new
            // load.
            if(bannerView.getIsAdLoaded()) {
                bannerView.showLoadedAd(null)
            }
            else {
                // The manager is attached only on the load path, before `loadAd` needs it.
                bannerView.attachAdManager(manager)
                // The shimmer placeholder can only be shown inside an ad layout root
                val container: IkmWidgetAdLayout? = (binding.root as? IkmWidgetAdLayout)
                // When the binding root is not an ad layout, no load is attempted and the banner
                // is hidden instead.
                if(container != null) {
                    bannerView.loadAd(R.layout.shimmer_loading_native, container, "welcome_back_widget", AdShowListener(bannerView,0))
                }
                else if(bannerView.getVisibility() != View.GONE) {
                    bannerView.setVisibility(View.GONE)
                }
            }
            Unit
        }
        7 -> {
            val repo: ToolRepositoryImpl = receiver as ToolRepositoryImpl
            val path: String = extra as String
            // This cast throws if the repository's data source is any other implementation.
            val dataSource: ToolPdfDataSourceImpl = repo.pdfDataSource as ToolPdfDataSourceImpl
            // A null or empty payload means no password. For example, `null` or `""` gives
            // `PdfRenderPagingSource(dataSource, path)`, while `"abc"` gives
            // `PdfPasswordPagingSource(dataSource, path, "abc")`.
            val pwd: String? = payload as String?
            if (!pwd.isNullOrEmpty()) PdfPasswordPagingSource(dataSource, path, pwd) else PdfRenderPagingSource(dataSource, path)
        }
        8 -> {
            val msg: Message = receiver as Message
            val fragment: HomeFragment = payload as HomeFragment
            val handler: HomeHandler = extra as HomeHandler
            // 1: scanning started, 2: scan finished, 3: loading overlay removed
            when(msg.what) {
                1 -> {
                    val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    // The overlay binding is kept on the fragment so that stages 2 and 3, which
                    // arrive as separate messages, can reach the same views.
                    fragment.layoutLoadingScanBinding = LoadingAnimBinding.inflate(fragment.layoutInflater)
                    if(fragment.layoutLoadingScanBinding?.closeView?.visibility != View.GONE) {
                        fragment.layoutLoadingScanBinding?.closeView?.visibility = View.GONE
                    }
                    // A repeat count of -1 keeps the scanning animation looping until stage 2 sets
                    // the count to 0 and swaps the animation.
                    fragment.layoutLoadingScanBinding?.animationView?.setRepeatCount(-1)
                    fragment.layoutLoadingScanBinding?.animationView?.setAnimation(R.raw.anim_scan_loading)
                    fragment.layoutLoadingScanBinding?.processingTitleView?.setText(fragment.getString(R.string.scanning_to_pdf))
                    // The overlay is laid over the whole root layout with match-parent width and
                    // height.
                    fragment.`binding`.rootLayout.addView(fragment.layoutLoadingScanBinding?.rootLayout, lp)
                    // The `isScanning` flag stays true from here until stage 3 clears it.
                    fragment.isScanning = true
                }
                2 -> {
                    // The scanned item is read from the message's data bundle under the key
                    // `"documentItem"` and passed on to the kind 9 step unchanged.
                    val documentItem: DocumentItem? = BundleUtils.getParcelableCompat(msg.data, "documentItem", DocumentItem::class.java)
                    // The title replaces the processing text, so the overlay shows the success
                    // message in place of the progress message.
                    if(fragment.layoutLoadingScanBinding?.titleView?.visibility != View.VISIBLE) {
                        fragment.layoutLoadingScanBinding?.titleView?.visibility = View.VISIBLE
                    }
                    if(fragment.layoutLoadingScanBinding?.processingTitleView?.visibility != View.GONE) {
                        fragment.layoutLoadingScanBinding?.processingTitleView?.visibility = View.GONE
                    }
                    fragment.layoutLoadingScanBinding?.titleView?.setText(fragment.getString(R.string.scan_successfully))
                    // A repeat count of 0 plays the success animation through once instead of
                    // looping it.
                    fragment.layoutLoadingScanBinding?.animationView?.setRepeatCount(0)
                    fragment.layoutLoadingScanBinding?.animationView?.setAnimation(R.raw.anim_successfully)
                    fragment.layoutLoadingScanBinding?.animationView?.let {
                        // Passes a kind 9 dispatcher holding the same fragment, item and handler
                        // to `AppUtils.animateWithCallback`, so the ad step is chained through
                        // this animation view.
                        AppUtils.animateWithCallback(it, CallbackDispatcher(9, fragment, documentItem, handler))}
                }
                3 -> {
                    // Stage 3 removes the overlay, clears the binding field and drops the flag, so
                    // a later stage 1 starts again from nothing.
                    fragment.`binding`.rootLayout.removeView(fragment.layoutLoadingScanBinding?.rootLayout)
                    fragment.layoutLoadingScanBinding = null
                    fragment.isScanning = false
                }
            }
            Unit
        }
        // The `"scan_pdf_done"` placement is requested, with a `ScanAdCallback` built from the
        // scanned item, the fragment and the handler.
        9 -> {
            (receiver as HomeFragment).showInterAds("scan_pdf_done", ScanAdCallback(
                    payload as DocumentItem,
                    receiver,
                    extra as HomeHandler
            ))
        }
        // Mirrors kind 8 step for step, but for `Home2Fragment` with the home2 handler, and its
        // finish stage chains kind 11 instead of 9. A change to one branch usually needs the same
        // change in the other.
        10 -> {
            val msg: Message = receiver as Message
            val fragment: Home2Fragment = payload as Home2Fragment
            val handler: com.tallator.home2.HomeHandler = extra as com.tallator.home2.HomeHandler
            // 1: scanning started, 2: scan finished, 3: loading overlay removed
            when(msg.what) {
                1 -> {
                    val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    fragment.layoutLoadingScanBinding = LoadingAnimBinding.inflate(fragment.layoutInflater)
                    if(fragment.layoutLoadingScanBinding?.closeView?.visibility != View.GONE) {
                        fragment.layoutLoadingScanBinding?.closeView?.visibility = View.GONE
                    }
                    fragment.layoutLoadingScanBinding?.animationView?.setRepeatCount(-1)
                    fragment.layoutLoadingScanBinding?.animationView?.setAnimation(R.raw.anim_scan_loading)
                    fragment.layoutLoadingScanBinding?.processingTitleView?.setText(fragment.getString(R.string.scanning_to_pdf))
                    fragment.`binding`.rootLayout.addView(fragment.layoutLoadingScanBinding?.rootLayout, lp)
                    fragment.isScanning = true
                }
                2 -> {
                    val documentItem: DocumentItem? = BundleUtils.getParcelableCompat(msg.data,
                            "documentItem", DocumentItem::class.java)
                    if(fragment.layoutLoadingScanBinding?.titleView?.visibility != View.VISIBLE) {
                        fragment.layoutLoadingScanBinding?.titleView?.visibility = View.VISIBLE
                    }
                    if(fragment.layoutLoadingScanBinding?.processingTitleView?.visibility != View.GONE) {
                        fragment.layoutLoadingScanBinding?.processingTitleView?.visibility = View.GONE
                    }
                    fragment.layoutLoadingScanBinding?.titleView?.setText(fragment.getString(R.string.scan_successfully))
                    fragment.layoutLoadingScanBinding?.animationView?.setRepeatCount(0)
                    fragment.layoutLoadingScanBinding?.animationView?.setAnimation(R.raw.anim_successfully)
                    fragment.layoutLoadingScanBinding?.animationView?.let {
                        AppUtils.animateWithCallback(it, CallbackDispatcher(11, fragment, documentItem, handler))}
                }
                3 -> {
                    fragment.`binding`.rootLayout.removeView(fragment.layoutLoadingScanBinding?.rootLayout)
                    fragment.layoutLoadingScanBinding = null
                    fragment.isScanning = false
                }
            }
            Unit
        }
        // Same as kind 9, but it uses the `home_2` package's `ScanAdCallback` and the home2
        // handler type.
        11 -> {
            (receiver as Home2Fragment).showInterAds("scan_pdf_done", com.dortalor.pdf.reader.presentation.home_2.ScanAdCallback(
                    payload as DocumentItem,
                    receiver,
                    extra as com.tallator.home2.HomeHandler
            ))
        }
        // The receiver slot holds an optional destination id, the payload an optional flag, and
        // the extra the fragment whose nav controller is looked up.
        12 -> {
            val fragment: BaseFragment = extra as BaseFragment
            val destId: Int? = receiver as Int?
            val inclusive: Boolean? = payload as Boolean?
            // Pop to the given destination, or pop the current destination when none is given
            if(destId != null && inclusive != null) {
                // The targeted branch runs only when both the id and the flag are present. It
                // passes them to `k` with `false`, and calls `b` only when `k` returns true.
                val navController = NavigationUtils.findNavController(fragment)
                if(navController.`k`(destId, inclusive, false)) {
                    navController.`b`()
                }
            }
            else {
                // When either value is missing, the destination comes from `e()`'s `h_2` and the
                // flag is fixed at true. Nothing happens when `g` is empty.
                val navController = NavigationUtils.findNavController(fragment)
                if(!navController.`g`.isEmpty()) {
                    val entry = navController.`e`()
                    // `!!` throws if `e()` returns null even though `g` is not empty.
                    if(navController.`k`(entry!!.`h_2`, true, false)) {
                        navController.`b`()
                    }
                }
            }
            // Only the side effects matter here, so the branch returns `Unit`.
            Unit
        }
        else -> SampleBaseActivity.showAdOnScreen(
                receiver as IkmWidgetAdView,
                payload as SampleBaseActivity,
                extra as String
        )
    }
}
