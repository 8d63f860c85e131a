/*
 * Reacts to emissions from the search screen's flows on behalf of a SearchFragment, with the index
 * fixed at construction choosing how. Index 0 renders search UI state, and any other index handles
 * document action results. Equality and hashing compare the function references from
 * getFunctionDelegate, which name handleUiState or handleEvent on the same fragment, rather than
 * the collector objects themselves.
 */
package com.ralrono.search

import android.widget.Toast
import com.app.document.PdfActionResult
import com.app.document.UpdateFavorite
import com.app.util.FileTypes
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import com.app.util.IndexedCallback
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.search.SearchFragment
import kotlin.jvm.internal.AdaptedFunctionReference

class SearchStateCollector(
    @kotlin.jvm.JvmField val fragment: SearchFragment,
    @kotlin.jvm.JvmField val index: Int
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        // Values are cast without a check, so index 0 needs SearchUiState and every other index
        // needs PdfActionResult.
        when (index) {
            0 -> {
                val state = value as SearchUiState
                // The checks run in priority order. An error that is neither null nor empty shows
                // a long toast and skips the rest, a loading state shows the loading view, and
                // only a state that is neither failed nor loading updates the list.
                if (!state.error.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.some_error_occurred, Toast.LENGTH_LONG).show()
                } else if (state.isLoading) {
                    // 0 is View.VISIBLE; the check avoids setting the same visibility again.
                    if (fragment.binding.loadingView.visibility != 0) {
                        fragment.binding.loadingView.visibility = 0
                    }
                } else {
                    // Results are narrowed to the selected file tab before submission, and the
                    // callback given to submitList is built with that same filtered list.
                    val list = FileTypes.filterByTab(state.data, state.fileTab)
                    fragment.searchAdapter.submitList(
                        list,
                        IndexedCallback(26, fragment, list)
                    )
                }
            }
            else -> {
                val result = value as PdfActionResult
                // Other result types are ignored here; a favorite update shows its toast only when
                // the result carries an option bottom sheet.
                if (result is UpdateFavorite) {
                    result.optionBottomSheet?.showToastFavorite(result.isFavorite)
                }
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (index) {
        0 -> AdaptedFunctionReference(2, fragment, SearchFragment::class.java, "handleUiState", "handleUiState(Lcom/dortalor/pdf/reader/presentation/search/SearchUiState;)V", 4)
        else -> AdaptedFunctionReference(2, fragment, SearchFragment::class.java, "handleEvent", "handleEvent(Lcom/dortalor/pdf/reader/presentation/document/DocumentEvent;)V", 4)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
