/*
 * Forwards each value from a collected flow to one of four Home2Fragment handlers, chosen by the
 * index fixed at construction: 0 for home UI state, 1 for document results, 2 for events, and any
 * other index for navigation bar visibility. Equality and hashing go through getFunctionDelegate,
 * so two collectors match when their delegates describe the same handler on the same fragment.
 */
package com.dortalor.pdf.reader.home

import com.app.document.UiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment
import kotlin.jvm.internal.AdaptedFunctionReference

class HomeStateCollector(
    @kotlin.jvm.JvmField val fragment: Home2Fragment,
    @kotlin.jvm.JvmField val index: Int
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        // Values are cast without a check, so a flow whose element type does not match the index
        // fails on its first emission; for example, index 3 with a non-Boolean flow throws
        // ClassCastException.
        when (index) {
            0 -> fragment.handleHomeUiState(value as HomeUiState)
            1 -> fragment.handleDocumentUiState(value as UiResult)
            2 -> fragment.handleEvent(value as HomeEvent)
            else -> fragment.hideNavigationBar(value as Boolean)
        }
    }

    /**
     * Builds a reference to the handler that emit calls for the same index, bound to fragment,
     * which gives equals and hashCode a stable value to compare.
     */
    override fun getFunctionDelegate(): Function<*> = when (index) {
        0 -> AdaptedFunctionReference(2, fragment, Home2Fragment::class.java, "handleHomeUiState", "handleHomeUiState(Lcom/dortalor/pdf/reader/presentation/home_2/HomeUiState2;)V", 4)
        1 -> AdaptedFunctionReference(2, fragment, Home2Fragment::class.java, "handleDocumentUiState", "handleDocumentUiState(Lcom/dortalor/pdf/reader/presentation/document/DocumentUiState;)V", 4)
        2 -> AdaptedFunctionReference(2, fragment, Home2Fragment::class.java, "handleEvent", "handleEvent(Lcom/dortalor/pdf/reader/presentation/home_2/HomeEvent2;)V", 4)
        else -> AdaptedFunctionReference(2, fragment, Home2Fragment::class.java, "hideNavigationBar", "hideNavigationBar(Z)V", 4)
    }

    override fun equals(other: Any?): Boolean {
        // A collector of another class can also be equal to this one if its delegate matches.
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
