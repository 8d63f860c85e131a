package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * The outcome of one purchase request for a product.
 */
interface ProductRequest {
    fun onPurchaseSuccess(info: PurchaseInfo?, productId: String)

    fun onPurchaseError(productId: String?, error: IKSdkBillingErrorCode)
}
