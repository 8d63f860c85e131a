/*
 * Loads subscription product details for one product id and passes the response to the given
 * callback through SubsResponseHandler; it does nothing when BillingHolder has no billing
 * instance.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.ralrono.cu.c0
import com.ralrono.ju.c
import com.app.callbacks2.b

internal class SubscriptionQuery(
    private val productId: String,
    private val callback: b,
) {

    suspend fun run() {
        val billing = BillingHolder.get().billing ?: return
        val responseCallback = SubsResponseHandler(callback)
        c0.D(
            ProductDetailsLoader("subs", billing, responseCallback, productId),
            c.c
        )
    }
}
