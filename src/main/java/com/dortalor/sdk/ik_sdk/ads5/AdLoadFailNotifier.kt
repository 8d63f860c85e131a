/*
 * Wraps a load-failure report as a suspend lambda over CoroutineScope, so it can be launched in a
 * coroutine; invoking it or calling run passes the stored error to the listener.
 */
package com.dortalor.sdk.ik_sdk.ads5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdLoadFailNotifier(
    private val listener: KeyedAdLoadListener,
    private val error: IKAdError,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        listener.onAdLoadFail(error)
    }
}
