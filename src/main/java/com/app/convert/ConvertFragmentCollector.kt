/*
 * Forwards each value emitted by a flow to one of two fragment handlers, chosen by kind. Kind 0
 * casts the value to a UI state and passes it to handleUiState; any other kind casts it to an
 * event and passes it to handleEvent. Equality and hashing both go through functionDelegate, so
 * two collectors bound to the same handler on the same fragment count as the same collector.
 */
package com.app.convert

import com.tallator.callbacks.ConvertFileUiState
import com.tallator.callbacks.DocumentEvent
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// kind 0 forwards UI states to the fragment, any other kind forwards events
class ConvertFragmentCollector(
    @JvmField val fragment: ConvertFileProcessFragment,
    @JvmField val kind: Int,
) : FlowCollector<Any>, FunctionAdapter {

    /**
     * The getter builds a new reference object on every read, so equals and hashCode rely on the
     * reference type's own equality rather than on object identity.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> AdaptedFunctionReference(
                2, fragment, ConvertFileProcessFragment::class.java, "handleUiState",
                "handleUiState(Lcom/dortalor/pdf/reader/presentation/convert/SelectConvertFileUiState;)V", 4,
            )
            else -> AdaptedFunctionReference(
                2, fragment, ConvertFileProcessFragment::class.java, "handleEvent",
                "handleEvent(Lcom/dortalor/pdf/reader/presentation/convert/ConvertFileEvent;)V", 4,
            )
        }

    /**
     * A value whose type does not match the kind throws ClassCastException rather than being
     * skipped.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> fragment.handleUiState(value as ConvertFileUiState)
            else -> fragment.handleEvent(value as DocumentEvent)
        }
    }

    // Two collectors are equal when they forward to the same fragment handler
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
