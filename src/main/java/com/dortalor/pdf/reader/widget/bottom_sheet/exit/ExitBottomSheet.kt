/*
 * Shows an exit-confirmation bottom sheet that logs a "dialog_exit" screen event and shows a
 * custom native ad under the "exit_app" key. Its exit button ends the hosting activity, while
 * cancel only closes the sheet. The ad view is created lazily and moved into adContainer before
 * the ad request that uses it.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.exit

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.binding.DialogExitAppBinding
import com.dortalor.pdf.binding.CustomAdBaseBinding
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import kotlin.LazyThreadSafetyMode

class ExitBottomSheet :
    BaseBottomSheetDialog<DialogExitAppBinding>(inflate = DialogExitAppBinding::inflate) {

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created once with NONE thread safety; it is null when the fragment lacks a context at first
     * access.
     */
    private val adView: IkmWidgetAdView? by lazy(LazyThreadSafetyMode.NONE) {
        context?.let { IkmWidgetAdView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle({
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to "dialog_exit"
            )
        })

        (binding.adContainer?.parent as? FrameLayout)?.removeView(binding.adContainer)
        // The ad view must have no parent before addView, which otherwise throws, so any
        // FrameLayout parent is cleared first.
        adView?.let {
            (it.parent as? FrameLayout)?.removeView(it)
        }
        binding.adContainer.addView(adView)
        val nativeBinding = CustomAdBaseBinding.inflate(LayoutInflater.from(context))

        // Passes the ad view, the placement key, the standard native shimmer for loading, and the
        // custom ad layout as content.
        showWidgetNativeCustom(
            adView, "exit_app", R.layout.shimmer_loading_native, nativeBinding
        )

        // On API 33 and above, finishAndRemoveTask also drops the task from the recents list;
        // below that, only the activity is finished. Nothing happens if the fragment is detached.
        binding.exitButton.setOnClickListener {
            activity?.let { activity ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.finishAndRemoveTask()
                } else {
                    activity.finish()
                }
            }
        }

        // Cancel closes only this sheet; the activity keeps running.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
