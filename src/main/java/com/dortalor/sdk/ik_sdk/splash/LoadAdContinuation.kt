/*
 * Holds the suspended state of AdEventsManager.loadAd, with slots for its arguments, timeout,
 * callback, last result and label. On resume it stores the result, sets label's sign bit and calls
 * loadAd again, passing this object.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.app.callbacks2.AdShowCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadAdContinuation(val owner: AdEventsManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var timeoutMillis: Long = 0L
    var callback: AdShowCallback? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadAd(null, null, 0L, null, this)
    }
}
