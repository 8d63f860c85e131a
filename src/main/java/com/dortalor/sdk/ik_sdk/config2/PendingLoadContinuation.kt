/*
 * Continuation frame meant to carry a unit id, a BillingCallbacks reference and a step label
 * across a suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.config2

import com.ralrono.hf.BillingCallbacks
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PendingLoadContinuation(
    callback: BillingCallbacks?,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var unitId: String? = null

    var param: Any? = null

    var callback: BillingCallbacks? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.param = result.value
        // ORing in the sign bit flags the frame as resumed while keeping the step number in the
        // low bits, so label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        // The callback is never set, so resuming always fails here.
        throw NullPointerException()
    }
}
