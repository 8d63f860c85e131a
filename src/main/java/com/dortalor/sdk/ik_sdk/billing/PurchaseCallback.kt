package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * The outcome of a query of owned purchases, or of one purchase.
 */
interface PurchaseCallback {
    fun onPurchaseSuccess(info: PurchaseInfo?)

    fun onPurchaseError(error: IKSdkBillingErrorCode)
}
