/*
 * Continuation for a suspended DocumentMapFlow emit in the recent-documents flow; the suppressions
 * let it extend the internal ContinuationImpl. On resume it stores the result, sets label's sign
 * bit and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dortalor.global.data.repository

import com.ralrono.datasource.DocumentMapFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the mapping collector's emit for the getAllRecentlyDocuments flow.
class GetAllRecentlyDocumentsEmitContinuation(
    val flow: DocumentMapFlow, continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
