/*
 * Shows a preview of one page during page selection and mirrors the shared selection state onto
 * its buttons. setupViews reads the preview page number from the arguments and wires the buttons.
 * bindViewModel then collects the view model's state for as long as the view lives. Each new state
 * updates the select toggle and the count on the Done button.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection

import androidx.fragment.app.activityViewModels
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.DialogPreviewPageBinding
import com.dortalor.pdf.pagepreview.PageSelectionUiState

internal class PreviewPageFragment : BaseFragment<DialogPreviewPageBinding>(
    DialogPreviewPageBinding::inflate
) {
    /**
     * activityViewModels scopes the view model to the host activity, so this fragment shares its
     * selection state with the other screens of the same activity.
     */
    private val viewModel: P2IPageViewModel by activityViewModels()
    private var previewItem: Int? = null
    override val screenName: String get() {
        return "pdf_to_image_preview_screen"
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun bindViewModel() {
        collectInViewLifecycle({
            viewModel.uiState.collect { state ->
                onPreviewPageUiStateChanged(state)
            }
        })
    }

    private fun onPreviewPageUiStateChanged(
        state: PageSelectionUiState,
    ) {
        // The toggle is set only when it differs from the state, so a repeated state does not
        // reassign the view.
        if(state.isChecked() != binding.btnSelectAll.isSelected) {
            binding.btnSelectAll.isSelected = state.isChecked()
        }

        // With nothing selected, both the stored page and the Done label keep their previous
        // values.
        if(state.selectedPositions.isNotEmpty()) {
            previewItem = state.previewItem?.pageNumber
            // For example, three selected pages give the label "Done (3)".
            binding.btnDone.text = "${resources.getString(R.string.done)} (${state.selectedPositions.size})"
        }
    }

    /** Whether the page shown is among the selected ones. */
    private fun PageSelectionUiState.isChecked() = previewItem?.pageNumber in selectedPositions

    override fun setupViews() {
        // Bundle.getInt yields 0 when the key is absent, so the field is null only when there are
        // no arguments at all.
        previewItem = arguments?.getInt("key_preview_item")
        binding.apply {
            // The button's current selected flag goes to the view model, and the toggle's new look
            // arrives back through the collected state.
            btnSelectAll.setClickAction(true) { viewModel.setCheckedFromPreviewFragment(btnSelectAll.isSelected) }

            btnBack.setClickAction(true) { onBackPressed() }

            btnDone.setClickAction(true) { popBackStack() }
        }
    }
}
