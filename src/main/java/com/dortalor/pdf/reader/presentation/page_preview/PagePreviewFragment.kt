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
     * Scoped to the activity, so the selection and loaded bitmap outlive this fragment after
     * popBackStack.
     */
    val pagePreviewViewModel: PagePreviewViewModel by activityViewModels()

    /**
     * as? gives null when the key is missing or holds a non-Int, and the require in onViewCreated
     * then throws.
     */
    private val selectedIndex: Int? by lazy { arguments?.get("selected_index") as? Int }
    /**
     * A missing key or missing arguments both mean false.
     */
    private val isSelectedOnOpen: Boolean by lazy { arguments?.getBoolean("is_selected_on_open") ?: false }
    private val documentItem: DocumentItem? by lazy { arguments?.get("document_item") as? DocumentItem }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These checks guard the !! below, turning a missing argument into
        // IllegalArgumentException with a message.
        require(selectedIndex != null) { "Preview item index is null" }
        require(documentItem != null) { "Document item is null" }

        // isIndexing is always true when this screen opens.
        pagePreviewViewModel.updateSelectedPosition(
            selectedIndex = selectedIndex!!,
            isSelectedOnOpen = isSelectedOnOpen,
            isIndexing = true
        )
        pagePreviewViewModel.updateSelectedDocument(documentItem!!)
    }

    override fun setupViews() {
        binding.apply {
            btnSelectAll.setClickAction(true, { pagePreviewViewModel.selectAllDoc() })
            btnBack.setClickAction(true, { onBackPressed() })
            btnDone.setClickAction(true, { pagePreviewViewModel.onDone() })
        }
    }

    override fun onBackPressed() {
        // Only pops the fragment; the shared view model state is left as it was.
        popBackStack()
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                pagePreviewViewModel.uiState.collect { uiState ->
                    binding.btnSelectAll.isSelected = uiState.isSelectAll
                }
            },
            {
                pagePreviewViewModel.loadedBitmap.collect { bitmap ->
                    binding.imgPreview.setImageBitmap(bitmap)
                }
            }
        )
    }
}
