/*
 * Waits AdConfig2.delayedCallbackMillis, runs the callback still in the shared holder if any, then
 * empties it; every throwable, cancellation included, is swallowed.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.ads2.AdConfig2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedCallbackClear(
    private val callbackHolder: Ref.ObjectRef<(() -> Unit)?>
) {
    suspend operator fun invoke() {
        try {
            delay(AdConfig2.delayedCallbackMillis)
            callbackHolder.element?.invoke()
            callbackHolder.element = null
        } catch (ignored: Throwable) {}
    }
}
