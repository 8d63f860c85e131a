/*
 * Works out whether a purchase is a subscription or a one-time product. It prefers the string read
 * from preferences on the IO dispatcher and falls back to the purchase JSON.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.dortalor.sdk.ik_sdk.storage.readStringPrefWithDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun BillingClientWrapper.resolveProductType(originalJson: JSONObject): String {
    val cachedKey = pendingPurchaseKey()
    val cachedPurchaseJson = withContext(Dispatchers.IO) {
        readStringPrefWithDefault(cachedKey, "")
    }
    // The stored key carries the subscription prefix; otherwise fall back to the purchase JSON
    if (TextUtils.isEmpty(cachedPurchaseJson) || cachedPurchaseJson?.contains("subs") != true) {
        // With nothing stored, or a stored "inapp:coins", JSON without autoRenewing gives INAPP,
        // and the same JSON with autoRenewing gives SUBS.
        return if (originalJson.has("autoRenewing")) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }
    } else {
        return BillingClient.ProductType.SUBS
    }
}
