package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Receives the billing processor's events: set-up done, owned purchases restored, a product
 * bought, an error, and whether billing data was saved.
 */
interface BillingCallback {
    fun onBillingInitialized()

    fun onPurchaseHistoryRestored()

    fun onProductPurchased(productId: String, info: PurchaseInfo?)

    fun onBillingError(error: IKSdkBillingErrorCode, throwable: Throwable?)

    fun onBillingDataSave(result: Boolean)
}
