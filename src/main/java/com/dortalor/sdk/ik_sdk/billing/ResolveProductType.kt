package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.dortalor.sdk.ik_sdk.storage.ReadStringPrefWithDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun BillingClientWrapper.resolveProductType(originalJson: JSONObject): String {
    val cachedKey = storageKey()
    val cachedPurchaseJson = withContext(Dispatchers.IO) {
        ReadStringPrefWithDefault(cachedKey, "")
    }
    // The stored key carries the subscription prefix; otherwise fall back to the purchase JSON
    if (TextUtils.isEmpty(cachedPurchaseJson) || cachedPurchaseJson?.contains("subs") != true) {
        return if (originalJson.has("autoRenewing")) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }
    } else {
        return BillingClient.ProductType.SUBS
    }
}
