/*
 * Summary screen for a PDF document: it reads an optional document and an origin tag from the
 * launching intent and passes the document to the view model in setupData. Both intent values are
 * read lazily on first access, so setupData triggers the document read. The inflated layout is
 * checked for its navigation host container before the binding is built.
 */
package com.dortalor.pdf.reader.presentation.summary

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.app.summary.HiltSummaryPdfActivity
import com.dortalor.pdf.binding.EmptyLayoutBinding2
import com.core.locale.ApiCompat
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SummaryPdfActivity : HiltSummaryPdfActivity() {

    private val summaryViewModel: SummaryViewModel by viewModels()

    /**
     * Null when the intent carries no document, which is what isOpenFromSelectedDocument tests.
     */
    val documentItem by lazy { readDocumentItem(this) }

    val openFrom by lazy { readOpenFrom(this) }

    override fun setupData(savedInstanceState: Bundle?) {
        summaryViewModel.documentItemSelected = documentItem
    }

    fun isOpenFromSelectedDocument(): Boolean {
        return documentItem != null
    }

    companion object {
        private fun readOpenFrom(activity: SummaryPdfActivity): String {
            // Returns "feature_tool" when either the intent or its "open_from_key" extra is
            // missing.
            val action = activity.intent ?: return "feature_tool"

            return action.getStringExtra("open_from_key") ?: "feature_tool"
        }


        private fun readDocumentItem(activity: SummaryPdfActivity): DocumentItem? {
            val action = activity.intent
            // API 33 itself takes the else branch, because the check is strictly greater than
            // TIRAMISU.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.getActionDocumentExtra(action) as DocumentItem?
            } else {
                action.getParcelableExtra<DocumentItem>("ACTION_DOCUMENT_ARG")
            }
        }
    }

    override fun onInflateView(inflater: LayoutInflater): EmptyLayoutBinding2 {
        // No parent is given, so the root view is cast directly, and a non-ConstraintLayout root
        // throws ClassCastException.
        val view = inflater.inflate(R.layout.activity_summary_pdf, null, false)
        val layout = view as ConstraintLayout
        // The layout must contain the navigation host container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return EmptyLayoutBinding2(layout)
    }
}
