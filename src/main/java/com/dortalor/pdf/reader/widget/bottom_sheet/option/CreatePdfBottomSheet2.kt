/*
 * Offers six file actions, and each one is gated behind an interstitial ad. A tap passes its
 * handler to runWithInterAds, which hands it to showInterAds under one shared placement. Handlers
 * are assignable lambdas that do nothing until set. When the view is created, the ad view built
 * once by setUpBannerCollapsible is moved into flContainerAds, which is made visible. Then
 * showNativeAd loads the create_pdf_banner placement with a shimmer layout tied to the sheet's
 * lifecycle.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetCreatePdf2Binding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.utils.showNativeAd

class CreatePdfBottomSheet2 :
    BaseBottomSheetDialog<BottomSheetCreatePdf2Binding>(CreatePdfBottomSheet2Inflater.instance) {

    var onOpenFileClick: () -> Unit = {}
    var onImageToPdfClick: () -> Unit = {}
    var onWord2PdfClick: () -> Unit = {}
    var onScanClick: () -> Unit = {}
    var onAiSummarizeClick: () -> Unit = {}
    var onAddSignClick: () -> Unit = {}
    /**
     * Built once per sheet and reused when the view is recreated, hence the removal from its old
     * parent before it is added again.
     */
    private val adViewLazy by lazy(LazyThreadSafetyMode.NONE) {
        setUpBannerCollapsible()
    }

    /**
     * The action runs only when showInterAds invokes the wrapping lambda, so both its timing and
     * whether it runs at all depend on that call.
     */
    fun runWithInterAds(function: () -> Unit) {
        showInterAds("click_function_bottom_sheet_create_file", { function() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.flContainerAds.apply {
            (parent as? FrameLayout)?.removeView(this)
        }
        // detach the ad view from any previous container before re-adding it
        adViewLazy?.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }
        binding.flContainerAds.addView(adViewLazy)

        val adContainer = NativeBannerBottomBinding.inflate(
            LayoutInflater.from(context)
        )

        binding.flContainerAds.apply {
            isVisible = true
        }
        showNativeAd(adViewLazy, "create_pdf_banner", R.layout.shimmer_loading_native_banner_large, adContainer, {}, lifecycle)

        // Each handler is read when the ad flow calls back, not when the button is bound, so later
        // assignments take effect.
        binding.apply {
            btnOpenFile.setClickAction(true) {
                runWithInterAds {
                    onOpenFileClick()
                }
            }
            btnImageToPdf.setClickAction(true) {
                runWithInterAds {
                    onImageToPdfClick()
                }
            }
            btnWord2Pdf.setClickAction(true) {
                runWithInterAds {
                    onWord2PdfClick()
                }
            }
            btnScan.setClickAction(true) {
                runWithInterAds {
                    onScanClick()
                }
            }
            btnAiSummarize.setClickAction(true) {
                runWithInterAds {
                    onAiSummarizeClick()
                }
            }
            btnAddSign.setClickAction(true) {
                runWithInterAds {
                    onAddSignClick()
                }
            }
        }
    }
}
