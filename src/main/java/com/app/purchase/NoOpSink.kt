/*
 * Gives a BillingCallback whose five methods have empty bodies: initialization, history restore,
 * purchase, billing errors with their throwable, and the save result all return at once with no
 * effect.
 */
package com.app.purchase

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listener.BillingCallback

/**
 * A billing handler that ignores every event.
 */
class NoOpSink : BillingCallback {
    override fun onBillingInitialized() {}

    override fun onPurchaseHistoryRestored() {}

    override fun onProductPurchased(productId: String, info: PurchaseInfo?) {}

    override fun onBillingError(error: IKSdkBillingErrorCode, throwable: Throwable?) {}

    override fun onBillingDataSave(result: Boolean) {}
}
