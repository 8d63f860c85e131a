/*
 * Puts a loading placeholder into the core's shimmer container. It empties the container, inflates
 * either the core's custom loading layout or a built-in shimmer picked by format, logs which
 * branch ran, then adds the view.
 */
package com.dortalor.android.sdk.widgets

import android.view.LayoutInflater
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

internal class ShowShimmerCoroutine(
    private val core: IKWidgetAdViewCore,
    private val format: IKAdFormat
) {
    fun run() {
        core.shimmerContainer?.removeAllViews()
        // Any value other than -1 is used as a layout resource.
        val view = if (core.mLoadingAdLayout != -1) {
            IKWidgetAdViewCore.showLogD("showShimmer", CustomLoadingMessage(format))
            // With attachToRoot false, the container supplies the layout params but addView does
            // the attaching.
            LayoutInflater.from(core.context)
                .inflate(core.mLoadingAdLayout, core.shimmerContainer, false)
        } else {
            // NATIVE, MREC and BANNER_INLINE share the native shimmer, and unlisted formats get
            // the banner shimmer.
            val layoutRes = when (format) {
                IKAdFormat.NATIVE, IKAdFormat.MREC, IKAdFormat.BANNER_INLINE -> R.layout.shimmer_loading_native
                IKAdFormat.NATIVE_BANNER -> R.layout.shimmer_loading_native_banner

                else -> R.layout.shimmer_loading_banner
            }
            IKWidgetAdViewCore.showLogD("showShimmer", DefaultLoadingMessage(format))
            LayoutInflater.from(core.context)
                .inflate(layoutRes, core.shimmerContainer, false)
        }
        // A failure while adding is swallowed, so the container can stay empty.
        runCatching {
            core.shimmerContainer?.addView(view)
        }
    }
}
