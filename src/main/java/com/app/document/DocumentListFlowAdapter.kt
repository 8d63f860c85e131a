/*
 * Adapts one of the fragment's four handlers to a FlowCollector, chosen by kind, so each flow can
 * be collected straight into a fragment method. emit casts the value to the handler's type.
 * getFunctionDelegate gives a matching function reference, which equals and hashCode compare.
 */
package com.app.document

import com.app.main.MainUiState
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * Collects the fragment's flows into its handlers.
 * kind: 0 = DocumentUiState, 1 = DocumentEvent, 2 = MainUiState, 3 = hideNavigationBar(Boolean).
 */
class DocumentListFlowAdapter(
    val fragment: DocumentListFragment,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * A value of the wrong type for the kind throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.handleDocumentState(value as UiResult)
            1 -> fragment.handleEvent(value as PdfActionResult)
            2 -> fragment.handleMainState(value as MainUiState)
            else -> fragment.hideNavigationBar(value as Boolean)
        }
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, fragment, DocumentListFragment::class.java, "handleDocumentState",
            "handleDocumentState(Lcom/dortalor/pdf/reader/presentation/document/DocumentUiState;)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, fragment, DocumentListFragment::class.java, "handleEvent",
            "handleEvent(Lcom/dortalor/pdf/reader/presentation/document/DocumentEvent;)V", 4
        )
        2 -> AdaptedFunctionReference(
            2, fragment, DocumentListFragment::class.java, "handleMainState",
            "handleMainState(Lcom/dortalor/pdf/reader/presentation/main/MainUiState;)V", 4
        )
        else -> AdaptedFunctionReference(
            2, fragment, DocumentListFragment::class.java, "hideNavigationBar",
            "hideNavigationBar(Z)V", 4
        )
    }

    /**
     * Two adapters are equal when their delegates are, which for these references means the same
     * fragment and the same handler, for example two kind-2 adapters on one fragment.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
