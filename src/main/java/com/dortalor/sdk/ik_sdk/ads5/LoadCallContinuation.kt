/*
 * Suppressing visibility errors lets this class extend the stdlib's internal ContinuationImpl. It
 * acts as the state holder for AdLoadManager.resumeLoad: it stores the resumed result and
 * re-enters resumeLoad with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.ads5

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadCallContinuation(
    private val owner: AdLoadManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the load routine
        this.label = label or Integer.MIN_VALUE
        return owner.resumeLoad(null, this)
    }
}
