/*
 * Lets one class collect a flow for either of two TranslateFragment handlers, selected by arity.
 * As a FunctionAdapter, it exposes the handler reference it calls. Equality and hash code are
 * based on that reference, so two adapters for the same fragment and handler compare equal.
 */
package com.ralrono.translation

import com.dortalor.pdf.reader.presentation.translate.TranslateFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Forwards collected values to the fragment's UI state (arity 0) or UI event handler
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class TranslateFunctionReference(
    private val fragment: TranslateFragment,
    private val arity: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?): Unit {
        when (arity) {
            // A value of the wrong type throws ClassCastException here.
            0 -> fragment.handleUiState(value as FileTranslationUiState)
            else -> fragment.handleUIEvent(value as TranslateFileEvent)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (arity) {
            0 -> fragment::handleUiState
            else -> fragment::handleUIEvent
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another FlowCollector that is also a FunctionAdapter compares equal if its function
        // delegate is equal to this one's.
        if (other !is FlowCollector<*> || other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
