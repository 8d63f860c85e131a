/*
 * Shows one document page at full size and lets the user mark it selected before going back. When
 * the view is created, the index, initial selection and document are read from the arguments and
 * pushed into a view model scoped to the activity. The select button then follows that view
 * model's state, and the image view shows each page bitmap it emits. Done writes the button's
 * state back and closes the screen. Back closes the screen without writing anything.
 */
package com.dortalor.pdf.reader.presentation.page_preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.DialogPreviewPageBinding

class PagePreviewFragment : BaseFragment<DialogPreviewPageBinding>(DialogPreviewPageBinding::inflate) {

    override val screenName: String = "preview_page_screen"
    /**
     * Scoped to the activity, so the fragment that opened this screen reads the same instance and
     * sees the choice after this one is popped.
     */
    val pagePreviewViewModel: PagePreviewViewModel by activityViewModels()

    /**
     * If the arguments are missing or the value is not an Int, this is null.
     */
    private val selectedIndex: Int? by lazy { arguments?.get("KEY_PREVIEW_ITEM_INDEX") as? Int }
    /**
     * Missing arguments or a missing key both give false.
     */
    private val isSelectedOnOpen: Boolean by lazy { arguments?.getBoolean("KEY_PREVIEW_ITEM_SELECTED") ?: false }
    private val documentItem: DocumentItem? by lazy { arguments?.get("ACTION_DOCUMENT_ARG") as? DocumentItem }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These checks throw IllegalArgumentException when an argument is absent, and they are
        // what make the later !! reads succeed.
        require(selectedIndex != null) { "Preview item index is null" }
        require(documentItem != null) { "Document item is null" }

        // This is the only call that asks for a bitmap render. The Done call leaves that parameter
        // out.
        pagePreviewViewModel.updateSelectedPosition(
            selectedPosition = selectedIndex!!,
            isSelected = isSelectedOnOpen,
            shouldRenderBitmap = true
        )
        pagePreviewViewModel.updateSelectedDocument(documentItem!!)
    }

    override fun setupViews() {
        binding.apply {
            // Toggling only changes the button itself. Any later uiState emission overwrites it.
            btnSelectAll.setClickAction(true, { btnSelectAll.isSelected = !btnSelectAll.isSelected })
            btnBack.setClickAction(true, { onBackPressed() })
            btnDone.setClickAction(true, {
                // Sends the button's current state, not the last uiState.
                pagePreviewViewModel.updateSelectedPosition(selectedIndex!!, btnSelectAll.isSelected)
                onBackPressed()
            })
        }
    }

    override fun onBackPressed() {
        // Pops without writing back, so a toggle made here is dropped.
        popBackStack()
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                pagePreviewViewModel.uiState.collect { uiState ->
                    binding.btnSelectAll.isSelected = uiState.isSelected
                }
            },
            {
                // Null bitmaps are skipped, so the previous image stays on screen.
                pagePreviewViewModel.loadedBitmap.collect { bitmap ->
                    if (bitmap != null) binding.zoomImageView.setImageBitmap(bitmap)
                }
            }
        )
    }
}
