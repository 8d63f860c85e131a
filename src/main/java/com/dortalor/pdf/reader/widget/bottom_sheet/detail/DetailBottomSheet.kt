/*
 * Shows a bottom sheet with a document's name, path, last-viewed time, last-modified date and
 * size, placed above a native ad, and closes when OK is tapped. The document is read from the
 * "DOCUMENT_ITEM" Parcelable argument in onViewCreated. That same method also logs a
 * "dialog_detail" screen event and moves a lazily created ad view into the ad container. It then
 * asks for the "infor_file_native" ad, passing the fragment's lifecycle.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dortalor.pdf.reader.databinding.BottomSheetDetailBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.app.dateutils.formatDate
import com.app.pdf.formatFileSize
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.utils.showNativeAd
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class DetailBottomSheet : BaseBottomSheetDialog<BottomSheetDetailBinding>(
    inflate = BottomSheetDetailBinding::inflate
) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must be read from one thread only. It is
     * null if the fragment has no context at first access.
     */
    private val adView by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { IkmWidgetAdView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectInViewLifecycle({
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to "dialog_detail"
            )
        })

        // If the arguments or the item are missing, the fields keep their layout values, and the
        // ad and button setup still run.
        arguments?.let { arguments ->
            val item: DocumentItem? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("DOCUMENT_ITEM", DocumentItem::class.java)
            } else {
                arguments.getParcelable("DOCUMENT_ITEM")
            }
            item?.let {
                with(binding) {
                    fileName.content = it.name
                    path.content = it.path
                    // openRecently is multiplied by 1000 because Date takes milliseconds; for
                    // example, 1,700,000,000 becomes 1,700,000,000,000 ms.
                    val formattedDate = SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault())
                        .format(java.util.Date(it.openRecently * 1000))
                    // A stored zero shows "-" instead of the formatted epoch time, even though
                    // formattedDate was still computed.
                    lastViewed.content = (
                        if (it.openRecently == 0L)
                            "-"
                        else
                            formattedDate
                    )
                    lastModified.content = it.dateModified.formatDate()
                    fileSize.content = it.formatFileSize()
                }
            }
        }
        (binding.flContainerAds.parent as? FrameLayout)?.removeView(binding.flContainerAds)
        // addView throws if the view already has a parent, so the ad view is first detached from
        // any earlier FrameLayout parent.
        adView?.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }
        binding.flContainerAds.addView(adView)

        val nativeBinding = NativeBannerBottomBinding.inflate(
            LayoutInflater.from(context),
        )
        if (binding.flContainerAds.visibility != View.VISIBLE) {
            binding.flContainerAds.visibility = View.VISIBLE
        }
        // The ad request gets the fragment's lifecycle, the large banner shimmer for the loading
        // state, and the inflated banner layout as content; its action handler does nothing.
        adView.showNativeAd(
            key = "infor_file_native",
            shimmerLayoutResId = R.layout.shimmer_loading_native_banner_large,
            customContentLayout = nativeBinding,
            actionHandler = {},
            lifecycle = lifecycle
        )

        // OK only dismisses the sheet; nothing is saved or returned to the caller.
        binding.btnOk.setClickAction(true) {
            dismiss()
        }
    }
}
