/*
 * Suspended state for AdEventsManager.showFirstAd. On resume it saves the result, sets label's
 * sign bit and calls showFirstAd again with null, false and this object.
 */
package com.dortalor.sdk.ik_sdk.splash

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ShowFlowContinuation(val owner: AdEventsManager, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.showFirstAd(null, false, this)
    }
}
