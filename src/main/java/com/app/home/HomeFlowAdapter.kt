/*
 * Adapts a coroutine flow collector to one of three HomeFragment handlers, picked by the integer
 * kind fixed at construction. emit casts each collected value to that handler's parameter type and
 * calls it. getFunctionDelegate builds a matching bound function reference, which equals and
 * hashCode use so that adapters compare by fragment and handler rather than by instance.
 */
package com.app.home

import com.app.document.UiResult
import com.dortalor.pdf.reader.presentation.home.HomeFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each collected value to the [HomeFragment] handler selected by [kind].
 */
class HomeFlowAdapter(
    @JvmField val fragment: HomeFragment,
    @JvmField val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        // Any kind other than 0 or 1, including negative values, goes to handleEvent. A value of
        // the wrong type makes the cast throw ClassCastException back into the flow's collect
        // call.
        when (kind) {
            0 -> fragment.handleHomeUiState(value as HomeUiState)
            1 -> fragment.handleDocumentUiState(value as UiResult)
            else -> fragment.handleEvent(value as HomeAction)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> AdaptedFunctionReference(
                2, fragment, HomeFragment::class.java, "handleHomeUiState",
                "handleHomeUiState(Lcom/dortalor/pdf/reader/presentation/home/HomeUiState;)V", 4
            )
            1 -> AdaptedFunctionReference(
                2, fragment, HomeFragment::class.java, "handleDocumentUiState",
                "handleDocumentUiState(Lcom/dortalor/pdf/reader/presentation/document/DocumentUiState;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, fragment, HomeFragment::class.java, "handleEvent",
                "handleEvent(Lcom/dortalor/pdf/reader/presentation/home/HomeEvent;)V", 4
            )
        }

    /**
     * Equality is delegated to the function references, which compare the bound fragment, owner
     * class, name and signature, so two adapters for the same fragment and kind are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing uses the same delegate as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
