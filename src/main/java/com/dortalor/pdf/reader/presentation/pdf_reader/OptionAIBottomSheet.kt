/*
 * Bottom sheet offering two AI actions on the open document. It shares the host activity's
 * PdfReaderViewModel, logs a screen_active analytics event each time it resumes, and sends both
 * buttons to OptionAIClickHandler, which tells them apart only by an integer selector.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.reader.action.OptionAIClickHandler
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetOptionAiBinding

class OptionAIBottomSheet : BaseBottomSheetDialog<BottomSheetOptionAiBinding>(
    BottomSheetOptionAiBinding::inflate
) {
    /**
     * Scoped to the activity, so the sheet uses the same view model instance as the reader screen.
     */
    val viewModelDelegate by activityViewModels<PdfReaderViewModel>()

    override fun onResume() {
        super.onResume()

        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            Pair("action_type", "dialog"),
            Pair("action_name", "dialog_ai_option")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Translate passes 0 and summarize passes 1, and a new handler is built for each
            // click.
            btnAiTranslate.setClickAction(true) { OptionAIClickHandler(this@OptionAIBottomSheet, 0).invoke(it) }
            btnAiSummarize.setClickAction(true) { OptionAIClickHandler(this@OptionAIBottomSheet, 1).invoke(it) }
        }
    }

}
