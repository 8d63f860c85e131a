/*
 * Shows a draggable, non-expanded bottom sheet with an action button and a native ad slot. When
 * the view is created, checkNativeAdsShown receives two lambdas. The first shows the ad container
 * and either displays an already loaded ad or starts a load with a shimmer placeholder. The second
 * hides the container. Every dismissal passes through onDismiss, which runs the host-supplied
 * Executable, so the caller's follow-up runs whether the user taps the button or closes the sheet
 * some other way.
 */
package com.dortalor.pdf.reader.presentation.welcome_back

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.databinding.FragmentDialogWelcomeBackBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.dortalor.pdf.reader.utils.checkNativeAdsShown
import com.app.util.AdShowListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.tallator.dialog.Executable
import com.tallator.dialog.HiltBottomSheetDialog
import com.app.config.UiFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DialogWelcomeBackFragment : HiltBottomSheetDialog(
    FragmentDialogWelcomeBackBinding::inflate
) {

    companion object

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @JvmField
    var listener: Executable? = null

    override fun isDraggable(): Boolean {
        return true
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal and does nothing when no listener was set.
        listener?.execute()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent; only its root is used, as the placeholder container passed to
        // loadAd.
        val nativeAdsBinding = NativeNormalBottomBinding.inflate(LayoutInflater.from(context))
        val adView = binding.flContainerAds
        checkNativeAdsShown(
            lifecycleScope,
            adView,
            {
                if (adView.visibility != View.VISIBLE) adView.visibility = View.VISIBLE
                // Reuses an ad that has already loaded instead of requesting a new one.
                if (adView.isAdLoaded) {
                    adView.showLoadedAd(null)
                } else {
                    // The view is tied to this sheet's lifecycle before a fresh load is requested.
                    adView.attachLifecycle(lifecycle)
                    // The shimmer placeholder can only be shown inside an ad layout root
                    val container = nativeAdsBinding.root as? IkmWidgetAdLayout
                    if (container != null) {
                        adView.loadAd(R.layout.shimmer_loading_native, container, "welcome_back_widget", AdShowListener(adView, 0))
                    } else if (adView.visibility != View.GONE) {
                        // If the root is not an IkmWidgetAdLayout, no load is made and the slot is
                        // hidden rather than left empty.
                        adView.visibility = View.GONE
                    }
                }
            },
            {
                // Visibility is only written when it actually changes.
                if (adView.visibility != View.GONE) adView.visibility = View.GONE
            }
        )

        binding.btnAction.setOnClickListener {
            // Dismissing here triggers onDismiss, which runs the listener.
            dismissAllowingStateLoss()
        }
    }
}
