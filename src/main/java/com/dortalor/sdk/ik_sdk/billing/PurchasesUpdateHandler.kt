/*
 * Routes a purchase-update result by its response code. On success each purchase goes to the
 * wrapper's handlePurchase. Listed failures and unknown codes go to notifyError. An already-owned
 * result first updates stored purchase state, then reports the error too.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dortalor.sdk.ik_sdk.storage.readStringPrefWithDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchasesUpdateHandler(
    result: BillingResult,
    purchases: List<Purchase>?,
    locator: BillingClientWrapper
) {
    // Mapped once so every error branch reports the same code.
    val errorCode = BillingClientWrapper.mapResponseCode(result.responseCode)
    when (result.responseCode) {
        BillingClient.BillingResponseCode.OK -> {
            // A null purchase list on OK does nothing and reports no error.
            purchases?.forEach { purchase ->
                locator.handlePurchase(purchase)
            }
        }

        BillingClient.BillingResponseCode.USER_CANCELED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            locator.notifyError(errorCode, Throwable(result.debugMessage))
        }

        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            val purchaseToken = locator.pendingPurchaseKey()
            // Reads the value stored under the pending purchase key on Dispatchers.IO, off the
            // caller's thread.
            val contentProductId = withContext(Dispatchers.IO) {
                readStringPrefWithDefault(purchaseToken, "")
            }
            // With nothing stored, in-app purchases are queried again with the in-app cache and a
            // callback built from both forwarders.
            if (TextUtils.isEmpty(contentProductId)) {
                val delegatePurchaseForwarder = DelegatingPurchaseForwarder(locator, null)
                val pinProcessor = PurchaseForwarder(locator, null)
                locator.queryPurchases(
                    "inapp",
                    locator.inAppCache,
                    SubsPurchaseCallback(locator, delegatePurchaseForwarder, pinProcessor)
                )
            } else {
                var prefix = ""
                // For a stored value "a:b" the second part, b, becomes the prefix; with no second
                // part the prefix stays empty.
                val productIdParts = contentProductId.split(Regex(":"))
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val intReportTag = productIdParts.getOrNull(1)
                if (!intReportTag.isNullOrEmpty()) {
                    prefix = intReportTag
                }
                locator.tryFetchDetails(prefix, null)
                locator.refreshPurchases(null)
            }
            // After that update, the already-owned case still reports an error.
            locator.notifyError(errorCode, Throwable(result.debugMessage))
        }

        else -> {
            locator.notifyError(errorCode, Throwable(result.debugMessage))
        }
    }
}
