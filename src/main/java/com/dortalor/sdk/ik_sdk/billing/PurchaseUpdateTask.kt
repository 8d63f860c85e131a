/*
 * Hands one purchase to BillingManager.handlePurchase. It reads the restored flag from the shared
 * reference only when the block runs, so changes made after construction are seen.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PurchaseUpdateTask(
    private val holder: BillingHolder,
    private val productId: String,
    private val purchase: PurchaseInfo,
    private val restored: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BillingManager.handlePurchase(productId, purchase, restored.element)
    }
}
