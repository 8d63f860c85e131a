/*
 * Chooses how a purchase request proceeds by whether the product is already in the in-app purchase
 * cache. When buyMultipleTime is set, a cached product goes through the billing flow again with a
 * PurchaseListener. Otherwise a cached product is reported at once through the callback's n. A
 * product that is not cached is handed to BillingHolder.startPurchase. Each path first logs an
 * event, and the two messages differ only in their isPurchased flag.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity

object PurchaseCoroutine {
    private fun purchasedMessage(productId: String, buyMultipleTime: Boolean): String = buildString {
        append("productId=")
        append(productId)
        append(", BuyMultipleTime=")
        append(buyMultipleTime)
        append(" isPurchased true")
    }

    private fun notPurchasedMessage(productId: String, buyMultipleTime: Boolean): String = buildString {
        append("productId=")
        append(productId)
        append(", BuyMultipleTime=")
        append(buyMultipleTime)
        append(" isPurchased false")
    }

    internal suspend fun purchaseCoroutine(
        productId: String,
        buyMultipleTime: Boolean,
        callback: com.ralrono.pf.f?,
        activity: Activity
    ) {
        val bc = BillingHolder.billing
        // A missing billing instance counts as not purchased, so the request falls through to
        // startPurchase.
        val isBillingAlreadyPurchased = bc?.inAppCache?.containsKeyPurchaseCache(productId) ?: false

        if (isBillingAlreadyPurchased) {
            BillingManager.logSdkEvent("purchase") { purchasedMessage(productId, buyMultipleTime) }

            if (buyMultipleTime) {
                // A product that may be bought again goes through the billing flow once more
                BillingHolder.billing?.let { billing ->
                    PurchaseListener(
                        activity,
                        productId,
                        callback,
                        buyMultipleTime
                    ).let { purchaseListener ->
                        billing.launchPurchaseFlow(productId, purchaseListener)
                    }
                }
            } else {
                // No billing flow runs here, and a null callback means nothing is reported.
                callback?.n(productId)
            }
        } else {
            BillingManager.logSdkEvent("purchase") { notPurchasedMessage(productId, buyMultipleTime) }

            BillingHolder.startPurchase(activity, productId, callback)
        }
    }
}
