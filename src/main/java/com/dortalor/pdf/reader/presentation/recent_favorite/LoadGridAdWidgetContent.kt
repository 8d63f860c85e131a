/*
 * Grid counterpart of the in-list ad loader. It always inflates the media native ad binding and
 * passes it, with the grid shimmer layout, to RecentDocumentAdapter.showNativeAd.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import android.content.Context
import android.view.LayoutInflater
import com.ralrono.adcallbacks.HideOnFailAdCallback
import com.dortalor.pdf.binding.InListAdBinding
import com.dortalor.pdf.binding.NativeMediaAdBaseBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

internal fun loadGridAdWidgetContent(
    context: Context,
    binding: InListAdBinding,
    adapter: RecentDocumentAdapter
) {
    // Unlike the list version, this reads no remote config and does not suspend.
    val nativeBannerBinding =
        NativeMediaAdBaseBinding.inflate(
            LayoutInflater.from(context),
            binding.adContainer,
            false
        )
    RecentDocumentAdapter.showNativeAd(
        adapter, binding.adView, adapter.adPlacement,
        R.layout.layout_shimer_native_banner_inlist_grid, nativeBannerBinding,
        HideOnFailAdCallback(binding.adView, 0)
    )
}
