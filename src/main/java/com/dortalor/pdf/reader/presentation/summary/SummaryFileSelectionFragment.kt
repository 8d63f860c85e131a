/*
 * Adapts the shared file-selection screen to the summarize feature. It names its screen and
 * banner, logs a start event when a document is picked, routes to summary page selection, and
 * relaunches SummaryPdfActivity after permission is granted.
 */
package com.dortalor.pdf.reader.presentation.summary

import android.content.Intent

import com.app.summary.HiltSplitPdfSelectionFragment
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SummaryFileSelectionFragment: HiltSplitPdfSelectionFragment() {
    override val screenName: String
        get() = "summarize_select_file"
    override val bannerIds: String
        get() = "select_summary_page_file_banner"

    override fun sendSelectFileEventTracking(document: DocumentItem) {
        // The host must be a SummaryPdfActivity or this cast throws. The picked document itself is
        // not part of the event.
        val openFrom = (activity as SummaryPdfActivity).openFrom
        AnalyticsTracker.trackEvent(
            "ft_tool_summarize",
            true,
            "action_type" to "start",
            "action_name" to "summarize_select_file",
            "feature_target" to "no",
            "from" to openFrom
        )
    }

    override fun openPDFPagePreview() {
        navigateTo(R.id.action_summaryPdfFileSelectionFragment_to_summaryPdfPageSelectionFragment)
    }

    override fun onAllowPermission() {
        super.onAllowPermission()
        requireContext().apply {
            startActivity(
                Intent(this, SummaryPdfActivity::class.java).apply {
                    // With CLEAR_TOP and SINGLE_TOP, an existing SummaryPdfActivity on the back
                    // stack is reused and the activities above it are removed. The extra records
                    // why the activity was reopened.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("BACK_FROM_SCREEN", "BACK_HOME_GRANT_PERMISSION")
                }
            )
        }
    }
}
