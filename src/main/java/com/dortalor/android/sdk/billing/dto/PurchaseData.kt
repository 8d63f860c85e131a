package com.dortalor.android.sdk.billing.dto

import org.json.JSONObject

/** The fields of a purchase's original JSON that the SDK reads. */
class PurchaseData(
    val orderId: String?,
    val purchaseToken: String?,
) {
    companion object {
        fun parse(json: String?): PurchaseData? {
            if (json.isNullOrEmpty()) return null
            return try {
                val obj = JSONObject(json)
                PurchaseData(obj.optString("orderId", null), obj.optString("purchaseToken", null))
            } catch (e: Exception) {
                null
            }
        }
    }
}
