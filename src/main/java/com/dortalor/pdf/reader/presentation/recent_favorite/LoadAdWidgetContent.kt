/*
 * Builds the native ad view for an in-list ad slot and hands it to the adapter's ad loader. The
 * remote-config adWidgetType decides which binding is inflated. That binding goes to
 * RecentDocumentAdapter.showNativeAd along with the adapter's placement, a shimmer placeholder
 * layout and a callback bound to the ad view.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import android.content.Context
import android.view.LayoutInflater
import com.ralrono.adcallbacks.HideOnFailAdCallback
import com.app.remoteconfig2.LanguageUiConfig
import com.dortalor.pdf.binding.InListAdBinding
import com.dortalor.pdf.binding.NativeBannerBindingBase
import com.dortalor.pdf.binding.LayoutNativeBannerInlistBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

internal suspend fun loadAdWidgetContent(
    context: Context,
    binding: InListAdBinding,
    adapter: RecentDocumentAdapter
) {
    // Only the value 2 selects NativeBannerBindingBase; every other value uses the in-list banner
    // binding.
    val nativeBannerBinding = when (LanguageUiConfig.INSTANCE.getRemoteConfig().adWidgetType) {
        2 -> NativeBannerBindingBase.inflate(
            LayoutInflater.from(context),
            binding.adContainer,
            false
        )

        else -> LayoutNativeBannerInlistBinding.inflate(
            LayoutInflater.from(context),
            binding.adContainer,
            false
        )
    }
    RecentDocumentAdapter.showNativeAd(
        adapter, binding.adView, adapter.adPlacement,
        R.layout.layout_shimer_native_banner_inlist, nativeBannerBinding,
        HideOnFailAdCallback(binding.adView, 0)
    )
}
