/*
 * Chooses between reporting an existing purchase and starting a new one for a product id, logging
 * each choice under the "purchase" tag.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity

// Reports an already purchased product, otherwise starts the purchase flow
class PurchaseCheckTask(
    private val productId: String,
    private val callback: com.ralrono.pf.f?,
    private val activity: Activity,
) {
    suspend fun run() {
        val wrapper = BillingHolder.billingWrapper
        // Without a billing wrapper the product counts as not purchased, so the purchase flow is
        // launched.
        val purchased = if (wrapper == null) {
            false
        } else {
            wrapper.purchaseChecker.checkPurchased(productId)
        }
        if (purchased) {
            BillingHolder.track("purchase") { "productId=$productId onProductAlreadyPurchased"; }
            callback?.n(productId)
        } else {
            BillingHolder.track("purchase") { "productId=$productId handlePurchase"; }
            BillingHolder.launchPurchase(activity, productId, callback)
        }
    }
}
