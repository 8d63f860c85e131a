/*
 * Handles the file-choosing step of the translate flow inside TranslatePdfActivity and reads
 * documentItem and openFrom from that host. When the host already holds a document, the screen
 * moves straight on to page selection. Granting permission hands control to
 * TranslatePdfActivity.navigateToTranslatePdfActivity. Each file selection sends one analytics
 * event that includes the file size and the entry source.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.os.Bundle
import android.view.View
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.app.pdf.formatFileSize
import com.ralrono.translation.HiltTranslateFileSelectionFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslateFileSelectionFragment : HiltTranslateFileSelectionFragment() {

    override val bannerIds: String
        get() = "select_translate_file_banner"

    override val screenName: String
        get() = "translate_select_file"

    override fun onAllowPermission() {
        super.onAllowPermission()
        // The host's static navigator receives this screen's name as the source.
        TranslatePdfActivity.navigateToTranslatePdfActivity(requireContext(), screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires TranslatePdfActivity as host and throws ClassCastException under any
        // other activity. A document that is already set skips the picker.
        if ((activity as TranslatePdfActivity).documentItem != null) {
            openPDFPagePreview()
        }
    }

    override fun openPDFPagePreview() {
        navigateTo(R.id.action_translateFileSelectionFragment_to_translatePageSelectionFragment)
    }

    override fun sendSelectFileEventTracking(document: DocumentItem) {
        val from = (activity as TranslatePdfActivity).openFrom
        // Logs a start action with the formatted file size and the host's openFrom value.
        AnalyticsTracker.trackEvent(
            "ft_tool_translate",
            true,
            "action_type" to "start",
            "action_name" to screenName,
            "feature_target" to "no",
            "file_size" to document.formatFileSize(),
            "from" to from
        )
    }
}
