/*
 * Bottom sheet for choosing the reader's page view mode from four checkable options. When its view
 * is created, it logs a screen event and collects the shared reader state into
 * PageViewModeUiCollector. It then checks the option that matches the current mode and only
 * afterwards attaches the change listener.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.reader.databinding.BottomSheetPageViewModeBinding
import com.app.listeners.PageViewModeCheckedChangeListener
import com.app.listeners.PageViewModeUiCollector
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

internal class PageViewModeBottomSheet : BaseBottomSheetDialog<BottomSheetPageViewModeBinding>(
    BottomSheetPageViewModeBinding::inflate
) {

    /**
     * Scoped to the host activity, so the mode read here is the one the reader screen holds.
     */
    val viewModel : PdfReaderViewModel by activityViewModels()

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectInViewLifecycle(this, {
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                *arrayOf("action_type" to "dialog",
                    "action_name" to "dialog_pdf_view_mode"))
            viewModel.uiState.collect(
                PageViewModeUiCollector
            )
        })

        binding.pdfViewModeContainer.let { rv ->
            val selectedMod = viewModel.uiState.value.pageViewMode
            // Branches follow the declaration order of the page view modes
            when (selectedMod.ordinal) {
                0 -> binding.pdfViewModeVerticalContinuous.isChecked = true
                1 -> binding.pdfViewModeVerticalDiscontinuous.isChecked = true
                2 -> binding.pdfViewModeHorizontalContinuous.isChecked =
                    true

                3 -> binding.pdfViewModeHorizontalDiscontinuous.isChecked =
                    true

                else -> binding.pdfViewModeVerticalContinuous.isChecked = true
            }

            // Attached after the initial check, so preselecting the current mode does not reach
            // the listener.
            rv.setOnCheckedChangeListener(PageViewModeCheckedChangeListener(this))
        }
    }
}
