/*
 * Fails the pending listener registered for a product with an initialize-purchase error, then
 * removes it.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal fun BillingClientWrapper.clearPendingPurchase(productId: String) {
    try {
        pendingRequests[productId]
            ?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE)

        // Removal runs even when there is no entry, and any throwable is swallowed.
        pendingRequests.remove(productId)
    } catch (_: Throwable) {
    }
}
