/*
 * Holds one document's bookmark list as a state flow and keeps it in step with the repository.
 * Each change method builds a new page list, writes it through the repository and, on success,
 * calls queryBookmark so the flow shows what was stored rather than the local edit. Results other
 * than success are ignored and leave the state as it was. eventFlow exposes the event channel,
 * which gets a BookmarkPageAdded after a successful add.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalratec.bookmark.BookmarkPageAdded
import com.zalratec.bookmark.BookmarkUiState
import com.app.repository.BookmarkRepository
import com.app.result.ResourceSuccess
import com.dortalor.global.data.domain.model.BookmarkDocument
import com.dortalor.global.data.domain.model.BookmarkItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BookmarkViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val eventChannel: EventChannel,
) : ViewModel() {

    /**
     * Stays EMPTY until a query finishes; add, rename and remove build their lists from this
     * value, so calling them before a query starts from an empty list.
     */
    private val _bookmarks = MutableStateFlow(BookmarkUiState.EMPTY)
    val bookmarks = _bookmarks.asStateFlow()

    val eventFlow get() = eventChannel.getFlow()

    fun queryBookmark(path: String) {
        viewModelScope.launch {
            // Results other than success are dropped, so the previous state stays in place.
            when (val resource = bookmarkRepository.queryBookmark(path)) {
                is ResourceSuccess -> {
                    val document = resource.data
                    if (document == null) {
                        // No stored bookmarks for this file: fall back to the empty state
                        _bookmarks.update { BookmarkUiState.EMPTY }
                    } else {
                        _bookmarks.update {
                            BookmarkUiState(document)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun addPageBookmark(filePath: String, currentPage: Int, title: String) {
        viewModelScope.launch {
            // Adding a page that already has a bookmark does nothing: no write and no event. For
            // example, with pages [3, 7], adding 7 returns here.
            val isPageExisted = _bookmarks.value.document.pageList.any { it.page == currentPage }
            if (isPageExisted) return@launch
            val item = BookmarkItem(page = currentPage, title = title)
            // The new item goes at the end, so the list keeps insertion order rather than page
            // order.
            val newPageList = bookmarks.value.document.pageList + item
            when (bookmarkRepository
                .insertBookmarks(BookmarkDocument(path = filePath, pageList = newPageList))
            ) {
                is ResourceSuccess -> {
                    // The event is sent before the reload starts; queryBookmark launches its own
                    // coroutine, so the state may update after this one ends.
                    eventChannel.send(BookmarkPageAdded(item))
                    queryBookmark(filePath)
                }
                else -> {}
            }
        }
    }

    fun renameBookmark(filePath: String, currentPage: Int, title: String) {
        viewModelScope.launch {
            // Every item for the matching page gets the new title; if no item matches, the list is
            // written back unchanged.
            val newList = _bookmarks.value.document.pageList.map {
                if (it.page == currentPage)
                    BookmarkItem(page = it.page, title = title)
                else it
            }
            when (bookmarkRepository.renameBookmark(filePath, newList)) {
                is ResourceSuccess -> queryBookmark(filePath)
                else -> {}
            }
        }
    }

    fun removeBookmarkPage(path: String, page: Int) {
        viewModelScope.launch {
            val current = _bookmarks.value
            val newPageList = current.document.pageList.filterNot {
                it.page == page
            }
            // copy keeps the path stored in the current state, while the reload uses the path
            // argument.
            when (bookmarkRepository
                .insertBookmarks(current.document.copy(pageList = newPageList))
            ) {
                is ResourceSuccess -> {
                    queryBookmark(path)
                }
                else -> {}
            }
        }
    }

    /**
     * Adds a bookmark for page, or removes it when the page already has one; the stored list is
     * read first, so other pages' bookmarks are kept.
     */
    fun toggleBookmark(path: String, page: Int, title: String) {
        viewModelScope.launch {
            // A failed read or null data counts as no bookmarks. For example, with stored [2, 5],
            // toggling 5 writes [2] and toggling 9 writes [2, 5, 9].
            val stored = (bookmarkRepository.queryBookmark(path) as? ResourceSuccess)?.data
            val pageList = stored?.pageList.orEmpty()
            val newPageList = if (pageList.any { it.page == page }) pageList.filterNot { it.page == page }
                else pageList + BookmarkItem(page = page, title = title)
            when (bookmarkRepository.insertBookmarks(BookmarkDocument(path = path, pageList = newPageList))) {
                is ResourceSuccess -> queryBookmark(path)
                else -> {}
            }
        }
    }

    fun removeAllBookmark(path: String) {
        viewModelScope.launch {
            // After a successful removal, the reload sets EMPTY when the query returns null data.
            when (bookmarkRepository.removeAllBookmarksByFile(path)) {
                is ResourceSuccess -> {
                    queryBookmark(path)
                }
                else -> {}
            }
        }
    }
}
