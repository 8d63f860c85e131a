package com.dortalor.android.sdk.billing.dto

/**
 * A purchase as the store returned it: its original JSON ([responseData]), the store's
 * [signature] of that JSON and its product type ("inapp" or "subs"); [purchaseData] is the JSON
 * read, or null when it can't be read.
 */
class PurchaseInfo(
    val responseData: String?,
    val signature: String?,
    val productType: String?,
) {
    val purchaseData: PurchaseData? = PurchaseData.parse(responseData)
}
