/*
 * Checks a purchase's signature, then classifies it, stores it and notifies the listener.
 * verifyPurchaseCoroutine parses the purchase JSON and uses isSignatureValid to choose between
 * reporting an invalid-signature error and continuing. It then resolves SUBS or INAPP to pick the
 * subs or in-app cache. Finally it launches the store task and, when a listener is set, the
 * success dispatch.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal fun BillingClientWrapper.isSignatureValid(
    productId: String,
    originalJson: String?,
    signature: String?
): Boolean {
    if (TextUtils.isEmpty(publicKey)) {
        return true
    }
    try {
        // Any exception thrown during verification counts as an invalid signature.
        if (PurchaseSyncer.verify(productId, publicKey, originalJson, signature)) {
            return true
        }
    } catch (_: Exception) {
    }
    return false
}

internal suspend fun BillingClientWrapper.verifyPurchaseCoroutine(purchase: Purchase) {
    val originalJson = purchase.originalJson
    val signature = purchase.signature
    try {
        val jsonObject = JSONObject(originalJson)
        // getString throws when productId is absent, and the catch below reports that as
        // BILLING_ERROR_OTHER_ERROR.
        val productId = jsonObject.getString("productId")
        if (!isSignatureValid(productId, originalJson, signature)) {
            reportError(IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE, null)
        } else {
            val productType = withContext(Dispatchers.Default) {
                resolveProductType(jsonObject)
            }
            val purchaseInfo = PurchaseInfo(originalJson, signature, productType)
            val cacheToStore = if (productType == BillingClient.ProductType.SUBS) {
                subsCache
            } else {
                inAppCache
            }
            // Storing and dispatch are both launched without waiting, so the listener may hear of
            // the purchase before the cache holds it.
            cacheToStore.scope.launchWithSupervisorJob {
                StorePurchaseTask(cacheToStore, productId, purchaseInfo).invoke(this)
            }
            if (listener != null) {
                scope.launchWithSupervisorJob(Dispatchers.Default) {
                    dispatchPurchaseSuccess(productId, purchaseInfo, null)
                }
            }
        }
    } catch (e: Exception) {
        reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
    }
    // storeKey(null) runs after success, an invalid signature or a caught exception alike.
    storeKey(null)
}
