/*
 * Waits 20 seconds, then unconditionally clears isProcessing on the shared BillingHolder instance.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetFlagDelay : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(20000L)
        BillingHolder.instance.isProcessing = false
    }
}
