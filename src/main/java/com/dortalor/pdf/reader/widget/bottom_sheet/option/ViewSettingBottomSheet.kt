/*
 * Bottom sheet for the reader's view settings: color inversion, continuous or page-by-page
 * scrolling, vertical or horizontal direction, and auto scroll, all applied through the
 * activity-scoped PdfReaderViewModel. onViewCreated first copies uiState into the switches and
 * direction icons, then attaches listeners. Each listener reads uiState again when it fires, so
 * the new mode joins the tapped setting with the current value of the other axis. A lazily built
 * ad view is moved into flContainerAds and hidden if the ad fails to load.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.clickWithDebounce
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetViewSettingBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
import com.dortalor.pdf.reader.utils.showNativeAd
import kotlin.LazyThreadSafetyMode

class ViewSettingBottomSheet :
    BaseBottomSheetDialog<BottomSheetViewSettingBinding>(BottomSheetViewSettingBinding::inflate) {
    /**
     * Scoped to the host activity, so mode changes made here reach the same view model the reader
     * screen observes.
     */
    val viewModel: PdfReaderViewModel by activityViewModels()
    /**
     * Built on first access and kept for the life of this fragment instance, not of its view; NONE
     * skips locking because it is only touched from onViewCreated on the main thread.
     */
    private val adViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A one-time snapshot; the switches are set before any listener is attached below, so
            // these initial values do not call back into the view model.
            val uiState = viewModel.uiState.value
            btnEnableColorInversion.isChecked = uiState.isColorInverted
            btnEnableScrolling.isChecked =
                uiState.pageViewMode == PageViewMode.VERTICAL_CONTINUOUS
                        || uiState.pageViewMode == PageViewMode.HORIZONTAL_CONTINUOUS
            // The first drawable goes above the vertical label and the second above the horizontal
            // one; e.g. isVertical true gives the active vertical icon and the disabled horizontal
            // icon.
            val imageVerticalAndHorizontalId = if (viewModel.isVertical)
                (R.drawable.ic_vertical_active to R.drawable.ic_horizontal_disable)
            else
                (R.drawable.ic_vertical_bottom_sheet to R.drawable.ic_horizontal_active)
            val (verticalImg, horizontalImg) = imageVerticalAndHorizontalId

            tvVertical.setCompoundDrawablesWithIntrinsicBounds(0, verticalImg, 0, 0)
            tvHorizontal.setCompoundDrawablesWithIntrinsicBounds(0, horizontalImg, 0, 0)
        }

        binding.apply {
            // invertColor is called only when the switch disagrees with the current state, so a
            // change that already matches the view model does nothing.
            btnEnableColorInversion.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked != viewModel.uiState.value.isColorInverted) viewModel.invertColor()
            }

            llAutoScroll.setOnClickListener {
                viewModel.startAutoScroll()
            }
            // On maps to continuous scrolling and off maps to one page at a time, keeping the direction.
            btnEnableScrolling.setOnCheckedChangeListener { _, isChecked ->
                val vertical = viewModel.uiState.value.pageViewMode.let {
                    it == PageViewMode.VERTICAL_CONTINUOUS || it == PageViewMode.VERTICAL_DISCONTINUOUS
                }
                // Example: with HORIZONTAL_CONTINUOUS and the switch turned off, vertical is false
                // and isChecked is false, so HORIZONTAL_DISCONTINUOUS.
                viewModel.updatePageViewMode(
                    when {
                        vertical && isChecked -> PageViewMode.VERTICAL_CONTINUOUS
                        vertical -> PageViewMode.VERTICAL_DISCONTINUOUS
                        isChecked -> PageViewMode.HORIZONTAL_CONTINUOUS
                        else -> PageViewMode.HORIZONTAL_DISCONTINUOUS
                    }
                )
            }
            tvVertical.clickWithDebounce (isHapticFeedback = true) {
                setScrollDirection(vertical = true)
            }
            llAutoScroll.clickWithDebounce(isHapticFeedback = true) {
                viewModel.startAutoScroll()
                dismiss()
            }
            tvHorizontal.clickWithDebounce(isHapticFeedback = true) {
                setScrollDirection(vertical = false)
            }
            // Clicks on this container are consumed without any action
            llHorizontalView.clickWithDebounce(isHapticFeedback = true) { }
        }
        // Detach the container and the ad view from any previous FrameLayout parent
        val adContainer = binding.flContainerAds
        (adContainer.parent as? FrameLayout)?.removeView(adContainer)
        // The ad view outlives the binding, so on a rebuilt view it may still sit in the old
        // container; Android throws when a view that already has a parent is added again, hence it
        // is removed first.
        adViewLazy.value?.let { adView ->
            (adView.parent as? FrameLayout)?.removeView(adView)
        }
        binding.flContainerAds.addView(adViewLazy.value)
        val bindingNative = NativeBannerBottomBinding.inflate(
            LayoutInflater.from(this@ViewSettingBottomSheet.context)
        )
        // Shown up front and hidden only from the failure callback, so the space stays while the
        // shimmer loads.
        binding.flContainerAds.isVisible = true
        showNativeAd(
            ikmWidgetAdView = adViewLazy.value,
            nativeRemoteKey = "native_option_view_read_file",
            shimmerNativeLayout = R.layout.shimmer_loading_native_banner_large,
            viewBinding = bindingNative,
            onAdFailedToLoad = {
                binding.flContainerAds.isVisible = false
            },
            lifecycle = lifecycle
        )
    }

    /**
     * Turns the pages the given way and keeps whether they scroll continuously or one at a time.
     */
    private fun setScrollDirection(vertical: Boolean) {
        val continuous = viewModel.uiState.value.pageViewMode.let {
            it == PageViewMode.VERTICAL_CONTINUOUS || it == PageViewMode.HORIZONTAL_CONTINUOUS
        }
        // Example: with VERTICAL_DISCONTINUOUS, a tap on horizontal gives continuous = false, so
        // HORIZONTAL_DISCONTINUOUS.
        viewModel.updatePageViewMode(
            when {
                vertical && continuous -> PageViewMode.VERTICAL_CONTINUOUS
                vertical -> PageViewMode.VERTICAL_DISCONTINUOUS
                continuous -> PageViewMode.HORIZONTAL_CONTINUOUS
                else -> PageViewMode.HORIZONTAL_DISCONTINUOUS
            }
        )
    }
}
