/*
 * Inflates a view binding through the constructor's inflate function, sets the sheet's drag and
 * expansion when the dialog is built, and releases the binding when the view is destroyed. The ad
 * helpers route interstitials through the host SampleBaseActivity, wrapped in a DelayedAdCallback.
 * They also bind a native ad into an IkmWidgetAdView through checkNativeAdsShown, which receives
 * one action for showing and one for hiding. runOnFragmentActive ties delayed work to the view
 * lifecycle, so the work does not run after the view is gone.
 */
package com.dortalor.pdf.reader.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ralrono.adcallbacks.BottomSheetShowListener
import com.ralrono.adcallbacks.DelayedAdCallback
import com.ralrono.adcallbacks.HideOnFailAdCallback
import com.app.callbacks2.AdShowCallback
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.binding.CustomAdBaseBinding
import com.dortalor.pdf.binding.NativeBannerBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.utils.checkNativeAdsShown
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialog<VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Throws NullPointerException outside that window, for example in a callback that arrives
     * after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Checked before isExpanded, so a subclass returning true here opens half expanded whatever
     * isExpanded returns.
     */
    open val isHalfExpanded: Boolean
        get() = false

    /**
     * Whether the sheet can be dragged, and whether it opens fully expanded (skipping the
     * collapsed state); a half-expanded sheet opens at half height instead.
     */
    open fun isDraggable(): Boolean = true

    /**
     * Ignored when isHalfExpanded is true; when both are false, the behavior's default state is
     * left as it is.
     */
    open fun isExpanded(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment's default dialog is a
        // BottomSheetDialog; an override returning another Dialog would throw ClassCastException
        // here.
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.setOnShowListener(BottomSheetShowListener(this))
        bottomSheet.behavior.isDraggable = isDraggable()
        if (isHalfExpanded) {
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else if (isExpanded()) {
            // With skipCollapsed, dragging the sheet down closes it instead of stopping at the
            // collapsed height.
            bottomSheet.behavior.skipCollapsed = true
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding holds no views beyond the view lifecycle.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Run given action when this fragment is attached,
     * added, have an view and active.
     */
    fun runOnFragmentActive(delayMillis: Long = 0L, runnable: () -> Unit) {
        // Returns without scheduling when the fragment is not added or has no view; this check
        // happens once, at call time.
        if (isAdded && view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // delay can be cancelled: if the view lifecycle ends during the wait, the
                // coroutine stops and runnable is skipped.
                delay(delayMillis)
                if (isActive) {
                    runnable.invoke()
                }
            }
        }
    }

    /**
     * A new ad view that fills the width of its container and wraps its height.
     */
    fun setUpBannerCollapsible(): IkmWidgetAdView =
        IkmWidgetAdView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * Delegates to the imported View extension; the call has a View receiver, so it does not
     * recurse into this member.
     */
    fun setClickAction(view: View, preventOnFastAction: Boolean, action: (View) -> Unit) {
        view.setClickAction(preventOnFastAction, action)
    }

    fun showInterAds(
        screenName: String,
        adActionCallback: AdShowCallback,
        delayTime: Int = 20,
        feature: AppFeature? =null
    ) {
        // requireActivity throws if the fragment is detached; a host that is not a
        // SampleBaseActivity makes the call return without ever calling adActionCallback.
        val activity = this.requireActivity() as? SampleBaseActivity<*> ?: return
        activity.showInterAd(
            screenName,
            DelayedAdCallback(
                this, adActionCallback, delayTime, 2
            ),
            feature
        )
    }

    /**
     * Runs onAdsDismiss once the ad is closed, or at once when none could be shown.
     */
    fun showInterAds(
        screenName: String,
        onAdsDismiss: () -> Unit,
        feature: AppFeature? = null
    ) {
        // onAdsShowed does nothing, so the caller's lambda is the only continuation; the delay
        // passed on is fixed at 20, the other overload's default.
        showInterAds(screenName, object : AdShowCallback {
            override fun onAdsShowed() {}
            override fun onAdsDismiss() = onAdsDismiss()
            override fun onAdsShowFail(error: IKAdError) = onAdsDismiss()
            override fun onAdsShowTimeout() = onAdsDismiss()
        }, 20, feature)
    }

    fun showWidgetNativeCustom(
        view: IkmWidgetAdView?,
        screen: String,
        layoutType: Int,
        vb: ViewDataBinding
    ) {
        // A null view makes the whole call do nothing, and checkNativeAdsShown is never reached.
        if (view != null) {
            // Runs in the fragment's lifecycleScope and gets a show action and a hide action; the
            // hide action sets the view GONE.
            checkNativeAdsShown(
                lifecycleScope,
                view,
                {
                    // The view is shown before either branch, so a loaded ad and a pending load
                    // both start visible. An ad that is already loaded skips the mapping and load.
                    if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                    if (view.isAdLoaded) {
                        view.showLoadedAd(null)
                    } else {
                        view.attachLifecycle(lifecycle)
                        // The binding's root is used only when it is an IkmWidgetAdLayout;
                        // otherwise the ad view is hidden. Only CustomAdBaseBinding maps a media
                        // view, and other bindings load with nothing mapped.
                        val adLayout = vb.root as? IkmWidgetAdLayout
                        if (adLayout != null) {
                            when (vb) {
                                is CustomAdBaseBinding -> {
                                    adLayout.titleView = vb.headline
                                    adLayout.bodyView = vb.body
                                    adLayout.callToActionView = vb.callToAction
                                    adLayout.iconView = vb.appIcon
                                    adLayout.mediaView = vb.media
                                }
                                is NativeBannerBinding -> {
                                    adLayout.titleView = vb.headline
                                    adLayout.bodyView = vb.body
                                    adLayout.callToActionView = vb.callToAction
                                    adLayout.iconView = vb.appIcon
                                }
                                is NativeBannerBottomBinding -> {
                                    // This binding names its fields titleView, bodyView,
                                    // actionButton and iconView, which fill the same four slots as
                                    // in NativeBannerBinding.
                                    adLayout.titleView = vb.titleView
                                    adLayout.bodyView = vb.bodyView
                                    adLayout.callToActionView = vb.actionButton
                                    adLayout.iconView = vb.iconView
                                }
                            }
                            // A later failure to show hides the view again.
                            view.loadAd(layoutType, adLayout, screen, HideOnFailAdCallback(view, 0))
                        } else if (view.visibility != View.GONE) {
                            // Reached only when the binding root is not an IkmWidgetAdLayout; the
                            // guard skips setting a view that is already GONE.
                            view.visibility = View.GONE
                        }
                    }
                },
                { if (view.visibility != View.GONE) view.visibility = View.GONE }
            )
        }
    }
}
