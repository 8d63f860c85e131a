/*
 * Shows a draggable bottom sheet that lists the bookmarks of one file and lets the user bookmark
 * the current page or clear them all. The bookmark view model is shared with the parent fragment.
 * initView asks the view model for filePath's bookmarks. initObserve collects the bookmarks flow
 * into updateUi, which fills the adapter, switches between the list and the empty placeholder, and
 * restyles the action button by whether currentPage is already bookmarked. Both buttons change
 * data through the view model and then close the sheet.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetBookmarkBinding
import com.zalratec.bookmark.BaseBookmarkBottomSheet
import com.zalratec.bookmark.BookmarkActionListener
import com.zalratec.bookmark.BookmarkAdapter
import com.zalratec.bookmark.BookmarkPageAdded
import com.zalratec.bookmark.BookmarkUiState
import com.dortalor.pdf.reader.utils.setupWithAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarkBottomSheet
    (
    private val filePath: String = "",
    private val currentPage: Int = 0,
    // The default gives the no-argument constructor the framework uses to recreate the sheet.
    val bookmarkEvent: BookmarkActionListener = object : BookmarkActionListener {},
) :
    BaseBookmarkBottomSheet(
        BottomSheetBookmarkBinding::inflate
    ) {

    // Scoped to the parent fragment so both share the same bookmark state
    private val bookmarkViewModel: BookmarkViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    override fun isDraggable(): Boolean = true

    // Created on first use in initView; taps on items go to the bookmarkEvent passed to the
    // constructor.
    private val bookmarkAdapter by lazy {
        BookmarkAdapter(bookmarkEvent)
    }

    override fun isExpanded(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework, the sheet has lost its file, page and bookmarkEvent, so it
        // closes; the reader's option sheet opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initObserve, so the query for filePath is issued before the
        // bookmark flow is collected.
        initView()
        initAction()
        initObserve()
    }

    private fun initAction(){
        // Saves currentPage with the localized untitled name and closes at once without waiting
        // for the result.
        binding.actionBtn.setClickAction(true) {
            val name = requireContext().getString(R.string.untitled)
            bookmarkViewModel.addPageBookmark(filePath, currentPage, name)
            this@BookmarkBottomSheet.dismiss()
        }

        // Removes every bookmark of filePath, not only the listed page, then closes.
        binding.btnClearAll.setClickAction(true) {
            bookmarkViewModel.removeAllBookmark(filePath)
            this@BookmarkBottomSheet.dismiss()
        }
    }

    private fun initObserve(){
        collectInViewLifecycle(
            {
                bookmarkViewModel.eventFlow.collect{
                    when(it){
                        is BookmarkPageAdded -> {

                        }
                    }
                }
            },
            {
                // Each emission of the bookmark state redraws the whole sheet through updateUi.
                bookmarkViewModel.bookmarks.collect(::updateUi)
            }
        )
    }

    private fun initView(){
        bookmarkViewModel.queryBookmark(filePath)
        binding.rvContent.setupWithAdapter(bookmarkAdapter)
    }

    // For example, with pages 3 and 7 and currentPage 7, the list and clear-all button show, the
    // placeholder hides, and the button gets the already-added style.
    fun updateUi(state: BookmarkUiState){
        val items = state.document.pageList

        bookmarkAdapter.submitList(items)
        binding.rvContent.isVisible = items.isNotEmpty()
        binding.btnClearAll.isVisible = items.isNotEmpty()
        // isInvisible hides the placeholder but keeps its space, while the list and button above
        // collapse fully when empty.
        binding.contentEmpty.isInvisible = items.isNotEmpty()

        val isCurrentPageBookmarked = items.any { it.page == currentPage }
        updateBtnCta(!isCurrentPageBookmarked)
    }

    // True gives the add-page text, colour, background and plus icon; false gives the
    // already-added set.
    private fun updateBtnCta(isEnable:Boolean){
        if (isEnable){
            binding.actionContent.text = getString(R.string.add_bookmark_page)
            binding.actionContent.setTextColor(resources.getColor(R.color.neutral5, null))
            binding.actionBtn.setBackgroundResource(R.drawable.bg_r36_enable)
            binding.actionContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_white,0,0,0)
        } else{
            binding.actionContent.text = getString(R.string.this_page_is_added)
            binding.actionBtn.setBackgroundResource(R.drawable.bg_r36_disable)
            binding.actionContent.setTextColor(resources.getColor(R.color.primary, null))
            binding.actionContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_cta,0,0,0)
        }
    }
}
