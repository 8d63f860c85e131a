/*
 * Waits the wrapper's current retry delay, restarts the billing connection with the given
 * listener, then doubles the delay for the next attempt.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.android.billingclient.api.BillingClientStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryBackoffTask(
    private val client: BillingClientWrapper,
    private val callback: BillingClientStateListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(client.retryDelayMs)
        client.startConnection(callback)
        // Double the retry delay, capped at 900000 ms
        client.retryDelayMs = (client.retryDelayMs * 2).coerceAtMost(900000L)
    }
}
