/*
 * On resume, stores the result in resumeData and calls owner.loadAd again with null arguments,
 * passing itself so its saved fields travel back.
 */
package com.dortalor.sdk.ik_sdk.ads4

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of NetworkState.loadAd
internal class BannerLoadContinuation(
    private val owner: NetworkState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedData: Any? = null
    var savedResult: String? = null
    var savedTemp: Any? = null
    var savedScope: Any? = null
    var savedPlacement: Any? = null
    var savedItem: com.ralrono.cu.q? = null
    var resumeData: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        resumeData = result
        // Sets the sign bit of label while keeping its low bits, before loadAd is re-entered.
        label = label or Int.MIN_VALUE
        return owner.loadAd(null, null, this)
    }
}
