/*
 * Holds resume state for FlowMapCollector's emit. invokeSuspend stores the incoming result, marks
 * label and calls emit again with this continuation, so emit can read both fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.action.FlowMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the inlined map collector's emit; resuming it re-enters emit(null, this)
internal class InlinedMapContinuation(
    @JvmField val collector: FlowMapCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Result<Any?>? = null

    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
