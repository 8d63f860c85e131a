/*
 * Continuation frame that, when resumed, records the result and re-enters getListConfigData on the
 * IKBilling repository with itself as the continuation; the suppression lets it extend the
 * library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.config2

import com.ralrono.hf.IKBilling
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoreLoadContinuation(val repository: IKBilling, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var unitId1: String? = null

    var param: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.param = result.value
        this.label = this.label or Int.MIN_VALUE
        return repository.getListConfigData(null, this)
    }
}
