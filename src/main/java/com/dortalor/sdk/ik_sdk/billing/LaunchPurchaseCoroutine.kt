/*
 * Starts the billing flow for a product through a MultiplePurchaseListener, and does nothing when
 * BillingHolder has no billing instance.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity

object LaunchPurchaseCoroutine {
    internal suspend fun launchPurchaseCoroutine(
        productId: String,
        activity: Activity,
        callback: com.ralrono.pf.f?
    ) {
        BillingHolder.billing?.launchPurchaseFlow(productId, MultiplePurchaseListener(activity, productId, callback))
    }
}
