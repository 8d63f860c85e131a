/*
 * Runs the page-picking step of the translate flow: the user selects up to five pages, can open
 * any page in a preview screen, then picks a target language before moving on to translation. The
 * selected pages and the chosen document live in the activity-scoped SplitPdfViewModel. Selection
 * changes made in the preview screen come back through PagePreviewViewModel.uiState and are copied
 * into that list. Continue opens the language sheet, whose callback starts the ads-gated feature
 * flow with pagePreviewViewModel.onReward as the reward callback. A true value on eventFlow then
 * navigates on to the translate screen.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel
import com.ralrono.preview.PagePreviewUiState
import com.ralrono.translation.HiltTranslatePageSelectionFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslatePageSelectionFragment : HiltTranslatePageSelectionFragment() {
    override val screenName: String = "translate_select_page"
    /**
     * The selection limit handed to the base class, here MAX_PAGE_SELECTED, which is 5.
     */
    override val maxPageSelected: Int = MAX_PAGE_SELECTED

    override val allowPreviewPage: Boolean = true

    /**
     * activityViewModels scopes these three to the host activity, so any other fragment of that
     * activity that uses activityViewModels reads and writes the same instances.
     */
    private val splitPdfViewModel: SplitPdfViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()
    private val pagePreviewViewModel: PagePreviewViewModel by activityViewModels()


    companion object {
        const val MAX_PAGE_SELECTED = 5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        languageViewModel.initLanguageWithoutSystemLanguage(true)
    }


    override fun setupViews() {
        super.setupViews()
        binding.tvTitle.text = getString(R.string.select_page_summarize)
        // Each visibility flag is written only when it differs from the wanted state, so the
        // select-all group and the bottom layout always end up hidden and the description always
        // ends up shown.
        if (binding.groupSelectAll.isGone.not()) {
            binding.groupSelectAll.isGone = true
        }
        binding.description.apply {
            text = getString(R.string.lbl_translate_description)
            if (this.isVisible.not()) {
                this.isVisible = true
            }
        }
        if (binding.groupSelectAll.isGone.not()) {
            binding.groupSelectAll.isGone = true
        }
        if (binding.bottomLayout.container.isGone.not()) {
            binding.bottomLayout.container.isGone = true
        }
    }

    override val doneButtonTitle: String
        get() = getString(R.string.lbl_continue)


    /**
     * A getter, so it is evaluated on every read and follows the current language choice: it stays
     * false until a language has been selected.
     */
    override val enableSubmitButton: Boolean
        get() = languageViewModel.getSelectedLanguage() != null

    override val toolbarTitle: String
        get() = getString(R.string.select_page_summarize)

    private fun alreadySelectPage(): Boolean {
        return splitPdfViewModel.pageIndexSelectedList.isNotEmpty()
    }

    private fun handleBack() {
        // The hard cast requires the host to be TranslatePdfActivity.
        val translatePdfActivity = activity as TranslatePdfActivity
        // If the activity was launched with a document, leaving this screen closes the whole
        // activity; otherwise the document selection is cleared and the back stack is popped.
        if (translatePdfActivity.isOpenFromSelectedDocument()) {
            activity?.finish()
        } else {
            splitPdfViewModel.clearDocumentSelectedState()
            popBackStack()
        }
    }

    override fun onBackPressed() {
        // The quit confirmation appears only when at least one page is selected; with an empty
        // selection, back leaves at once.
        if (alreadySelectPage()) {
            showConfirmDialog(
                R.string.lbl_quit_translate,
                R.string.are_you_sure_you_want_to_quit_and_discard_the_changes
            ) {
                handleBack()
            }
        } else {
            handleBack()

        }
    }

    override fun handleNextAction() {
        showLanguageDialog()
    }

    private fun showLanguageDialog() {
        // Stops here when the fragment is detached, because the sheet is shown through
        // childFragmentManager.
        if (!isAdded) return

        SelectLanguageBottomSheet {
            val sampleActivity = this@TranslatePageSelectionFragment.activity as? SampleBaseActivity<*>
            sampleActivity?.handleStartFeatureWithAdsCondition(
                AppFeature.TRANSLATE, {
                    pagePreviewViewModel.onReward()
                }, "summarize_file_done", "translate_reward", false
            )
        }.let {
            // The dialog tag is the simple name of the bottom sheet's companion class
            it.show(childFragmentManager, SelectLanguageBottomSheet.Companion::class.java.simpleName)
            // Cancelling the sheet dismisses it with dismissAllowingStateLoss.
            it.cancelListener = {
                it.dismissAllowingStateLoss()
            }
        }
    }


    override fun showPreviewPageIndex(itemIndex: Int) {
        val documentItem = splitPdfViewModel.documentItemSelected
        // With no selected document, a preview tap does nothing.
        if (documentItem != null) {
            val bundle = Bundle().apply {
                putInt("KEY_PREVIEW_ITEM_INDEX", itemIndex)
                putBoolean(
                    "KEY_PREVIEW_ITEM_SELECTED",
                    (splitPdfViewModel.pageIndexSelectedList?.contains(itemIndex) == true)
                )
                putParcelable("ACTION_DOCUMENT_ARG", documentItem)
            }
            navigateTo(
                R.id.action_translatePageSelectionFragment_to_pagePreviewFragment,
                bundle
            )
        }

    }


    override fun bindViewModel() {
        super.bindViewModel()
        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed
        // and restart with a new view.
        collectInViewLifecycle(
            { pagePreviewViewModel.uiState.collect { updateUiPreview(it) } },
            { pagePreviewViewModel.eventFlow.collect { handleRewardEvent(it as Boolean) } }
        )
    }

    /**
     * False emissions are ignored; only a true value moves on to the translate screen.
     */
    fun handleRewardEvent(isRewarded: Boolean) {
        if (!isRewarded) return

        navigateTo(R.id.action_translatePageSelectionFragment_to_translateFragment)
    }

    fun updateUiPreview(previewUiState: PagePreviewUiState) {
        // Copies the preview screen's position and selected flag into the shared page selection,
        // so a page toggled in preview shows the same state here.
        splitPdfViewModel.updatePageSelection(
            previewUiState.selectedPosition,
            previewUiState.isSelected
        )
    }
}
