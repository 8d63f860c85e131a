/*
 * Offers seven create or convert actions, and each button calls an assignable lambda that does
 * nothing until a caller sets it. The sheet also shows a native banner ad. When the view is
 * created, the ad view made once by setUpBannerCollapsible is moved into flContainerAds and the
 * container is made visible. Then showNativeAd loads the create_pdf_banner placement with a
 * shimmer loading layout bound to the sheet's lifecycle.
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
import com.dortalor.pdf.reader.databinding.BottomSheetCreatePdfBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.utils.showNativeAd

class CreatePdfBottomSheet :
    BaseBottomSheetDialog<BottomSheetCreatePdfBinding>(CreatePdfBottomSheetInflater.instance) {

    var onOpenFileClick: () -> Unit = {}
    var onBlankPdfClick: () -> Unit = {}
    var onImageToPdfClick: () -> Unit = {}
    var onPdfToWordClick: () -> Unit = {}
    var onWordToPdfClick: () -> Unit = {}
    var onPdfToImageClick: () -> Unit = {}
    var onScanClick: () -> Unit = {}
    /**
     * Built once per sheet and reused when the view is recreated, which is why it is removed from
     * its old parent before being added.
     */
    private val adViewLazy by lazy(LazyThreadSafetyMode.NONE) {
        setUpBannerCollapsible()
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

        // Handlers are read at tap time, so assigning them after the sheet is shown still takes
        // effect.
        binding.apply {
            btnOpenFile.setClickAction(true) { onOpenFileClick() }
            btnBlankPdf.setClickAction(true) { onBlankPdfClick() }
            btnImageToPdf.setClickAction(true) { onImageToPdfClick() }
            btnPdfToWord.setClickAction(true) { onPdfToWordClick() }
            btnWordToPdf.setClickAction(true) { onWordToPdfClick() }
            btnPdfToImage.setClickAction(true) { onPdfToImageClick() }
            btnScan.setClickAction(true) { onScanClick() }
        }
    }
}
