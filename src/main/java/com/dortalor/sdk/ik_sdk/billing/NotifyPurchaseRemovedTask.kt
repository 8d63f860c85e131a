/*
 * Coroutine block that, when launched, forwards one removed purchase to the event listener's
 * onPurchaseRemoved and ignores the scope it receives.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope

class NotifyPurchaseRemovedTask(
    private val listener: PurchaseEventListener,
    private val purchase: PurchaseInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener.onPurchaseRemoved(purchase)
    }
}
