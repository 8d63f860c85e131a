package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A purchase the SDK's billing keeps: its order and the date it ends.
 */
data class UserBillingDetail(
    var orderId: String? = null,
    var endDate: String? = null
)
