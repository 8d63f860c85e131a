package com.dortalor.android.sdk.data.dto.sdk

/**
 * Why a billing request of the SDK failed.
 */
enum class IKSdkBillingErrorCode(val code: Int, val message: String) {
    BILLING_ERROR_INITIALIZE_PURCHASE(2001, "Billing is not initialized"),
    BILLING_PRODUCT_NOT_FOUND(2002, "Product not found"),
    BILLING_ERROR_INVALID_SIGNATURE(2003, "Invalid purchase signature"),
    BILLING_ERROR_OTHER_ERROR(2004, "Billing error")
}
