/*
 * Continuation for a suspended FlowMapCollector emit; the suppressions let it extend the internal
 * ContinuationImpl. On resume it keeps the result, sets the sign bit of label and calls the
 * collector's emit again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dortalor.global.data.repository

import com.dortalor.pdf.reader.action.FlowMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the mapping collector's emit for the getLastOpenFile flow.
class GetLastOpenFileEmitContinuation(
    val collector: FlowMapCollector, continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
