/*
 * Deferred call that passes the stored listener and flag to the holder's purchaseInfo method when
 * run from a coroutine.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.app.callbacks2.BillingResultCallback

class PurchaseInfoRefreshTask(
    private val manager: BillingHolder,
    private val purchaseInfo: PurchaseInfo,
    private val listener: BillingResultCallback?,
    private val flag: Boolean,
) {
    suspend fun run() {
        manager.purchaseInfo(listener, flag)
    }
}
