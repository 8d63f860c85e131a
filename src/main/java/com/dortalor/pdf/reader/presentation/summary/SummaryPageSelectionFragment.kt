/*
 * Adapts the shared page-selection screen to summarizing. It caps the selection at five pages,
 * hides select-all and the bottom bar, and shows a description. Selections live in the
 * activity-scoped SplitPdfViewModel, which is also fed from the preview's state, so toggling a
 * page in preview shows up here. Done runs the summary feature through an ad condition check and
 * then opens the result screen.
 */
package com.dortalor.pdf.reader.presentation.summary

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.ralrono.preview.PagePreviewUiState
import com.app.summary.HiltPageSelectionFragment
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.visible
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SummaryPageSelectionFragment: HiltPageSelectionFragment() {
    override val screenName: String
        get() = "summarize_select_page"
    override val toolbarTitle: String
        get() = getString(R.string.select_page_summarize)
    override val allowPreviewPage: Boolean
        get() = true
    override val doneButtonTitle: String
        get() = getString(R.string.lbl_summarize)
    override val maxPageSelected: Int
        get() = 5

    /**
     * Both view models are scoped to the activity, so this fragment and the preview fragment share
     * the same selection and preview state.
     */
    private val splitPdfViewModel: SplitPdfViewModel by activityViewModels()
    private val pagePreviewViewModel: PagePreviewViewModel by activityViewModels()

    /**
     * The check runs only when the host extends SampleBaseActivity; otherwise pressing done does
     * nothing. gotoSummaryResult is passed in as the callback.
     */
    override fun handleNextAction() {
        (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
            AppFeature.SUMMARY,
            { gotoSummaryResult() },
            "summarize_file_done",
            "summary_reward",
            true
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.tvTitle.text = getString(R.string.select_page_summarize)
        binding.groupSelectAll.gone()
        binding.description.apply {
            text = getString(R.string.lbl_summary_description)
            visible()
        }
        binding.bottomLayout.container.gone()
    }

    private fun alreadySelectPage() = splitPdfViewModel.pageIndexSelectedList.isNotEmpty()

    /**
     * If the host reports it was opened from a selected document, the whole activity finishes.
     * Otherwise the chosen document is cleared before popping the back stack.
     */
    private fun handleBack() {
        if (((activity as SummaryPdfActivity).isOpenFromSelectedDocument())) {
            activity?.finish()
        } else {
            splitPdfViewModel.clearDocumentSelectedState()
            popBackStack()
        }
    }

    override fun showPreviewPageIndex(index: Int) {
        // Does nothing when no document is chosen. Otherwise it passes the page index, whether
        // that page is currently selected, and the document to the preview.
        splitPdfViewModel.documentItemSelected?.let { documentItemSelected ->
            navigateTo(R.id.action_summaryPdfPageSelectionFragment_to_pagePreviewFragment, Bundle().apply {
                putInt("KEY_PREVIEW_ITEM_INDEX", index)
                putBoolean(
                    "KEY_PREVIEW_ITEM_SELECTED",
                    splitPdfViewModel.pageIndexSelectedList.contains(index)
                )
                putParcelable(SplitPdfActivity.ACTION_DOCUMENT_ARG, documentItemSelected)
            })
        }
    }

    override fun onBackPressed() {
        // Asks for confirmation only when at least one page is selected.
        if (alreadySelectPage()) {
            showConfirmDialog(
                R.string.lbl_quit_summarize,
                R.string.are_you_sure_you_want_to_quit_and_discard_the_changes,
                { handleBack() }
            )
        } else {
            handleBack()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        collectInViewLifecycle({
            pagePreviewViewModel.uiState.collect { updateUiPreview(it) }
        })
    }

    fun updateUiPreview(previewUiState: PagePreviewUiState) {
        // Copies each preview state's position and selected flag into the shared page selection.
        splitPdfViewModel.updatePageSelection(
            previewUiState.selectedPosition,
            previewUiState.isSelected
        )
    }

    private fun gotoSummaryResult() {
        lifecycleScope.launch {
            // Waits 300 ms before navigating. The coroutine belongs to the fragment's
            // lifecycleScope, so it is cancelled if the fragment is destroyed during the wait.
            delay(300)
            navigateTo(R.id.action_summaryPdfPageSelectionFragment_to_summaryResultFragment)
        }
    }

}
