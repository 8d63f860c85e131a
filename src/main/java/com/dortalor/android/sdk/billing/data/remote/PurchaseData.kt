package com.dortalor.android.sdk.billing.data.remote

/**
 * The purchase event sent to the purchase-event server (POST api/v1/android-event).
 */
data class PurchaseData(
    val packageName: String,
    val appKey: String,
    val deviceId: String,
    val productId: String,
    val tag: String,
    val userId: String,
    val orderId: String,
    val purchaseToken: String,
    val adid: String,
)
