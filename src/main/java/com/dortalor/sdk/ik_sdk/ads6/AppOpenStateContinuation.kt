/*
 * Holds showAppOpenAd's saved locals and label between suspensions. On resume it records the
 * result, sets the sign bit of labelBits and calls showAppOpenAd again, passing itself.
 */
package com.dortalor.sdk.ik_sdk.ads6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of AdLoadManager.showAppOpenAd.
internal class AppOpenStateContinuation(
    private val outer: AdLoadManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedState: Int = 0
    var savedIndex: Int = 0
    var savedManager: AdLoadManager? = null
    var savedResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        labelBits = labelBits or Int.MIN_VALUE
        return outer.showAppOpenAd(this)
    }
}
