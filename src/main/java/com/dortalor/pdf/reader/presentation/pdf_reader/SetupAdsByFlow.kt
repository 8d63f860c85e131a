/*
 * Loads the reader's bottom native banner into the given ad view. It picks one of two placements
 * and bindings from a view-model check and shows a shimmer layout while loading.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.binding.NativeBannerBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlinx.coroutines.launch

internal fun PdfReaderFragment.setupAdsByFlow(adView: IkmWidgetAdView) {
    // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is destroyed.
    lifecycleScope.launch {
        // True selects "read_file_banner_bottom_after" with NativeBannerBottomBinding; false
        // selects "read_file_banner_bottom" with NativeBannerBinding.
        if (mainViewModel.isEnableTestNativeDay2()) {
            val layoutInflater = LayoutInflater.from(requireContext())
            val customViewBinding = NativeBannerBottomBinding.inflate(layoutInflater)
            // If the ad fails, the view is set to GONE so it takes no layout space.
            adView.showWidgetNativeCustom(
                "read_file_banner_bottom_after",
                R.layout.shimmer_loading_banner,
                customViewBinding,
                onFail = {
                    adView.visibility = View.GONE
                }
            )
        } else {
            val layoutInflater = LayoutInflater.from(requireContext())
            val customViewBinding = NativeBannerBinding.inflate(layoutInflater)
            // This branch handles failure the same way: the ad view is hidden instead of leaving
            // the shimmer in place.
            adView.showWidgetNativeCustom(
                "read_file_banner_bottom",
                R.layout.shimmer_loading_banner,
                customViewBinding,
                onFail = {
                    adView.visibility = View.GONE
                }
            )
        }
    }
}
