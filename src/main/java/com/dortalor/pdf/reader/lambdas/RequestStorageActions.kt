/*
 * Handles two events on the storage-permission screen. Opcode 0 turns ads off through AdConfig2
 * and starts the permission request. Every other opcode fills the given ad view with a custom
 * native ad for "permission_native".
 */
package com.dortalor.pdf.reader.lambdas

import android.view.LayoutInflater
import android.view.View
import com.app.ads2.AdConfig2
import com.dortalor.pdf.binding.NativeAdBindingBase
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.onboard.RequestStoragePermissionFragment

class RequestStorageActions(
    val fragment: RequestStoragePermissionFragment,
    val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (opcode) {
            0 -> {
                p1 as View
                AdConfig2.isAdAllowed = false
                fragment.requestStoragePms()
                Unit
            }
            else -> {
                val adView = p1 as IkmWidgetAdView
                // The native layout is inflated fresh on each call from the fragment's context,
                // and AdWidgetActions receives both the fragment and the same ad view.
                val binding = NativeAdBindingBase.inflate(LayoutInflater.from(fragment.context))
                fragment.showWidgetNativeCustom(adView,
                    "permission_native",
                    R.layout.shimmer_loading_banner,
                    binding,
                    null,
                    AdWidgetActions(0, fragment, adView))
                Unit
            }
        }
    }
}
