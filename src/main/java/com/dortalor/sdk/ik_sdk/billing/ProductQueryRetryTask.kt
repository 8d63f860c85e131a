/*
 * Deferred call asking the billing wrapper to fetch details for one product using the stored
 * request.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.listener.ProductRequest

class ProductQueryRetryTask(
    private val billing: BillingClientWrapper,
    private val productId: String,
    private val request: ProductRequest,
) {
    suspend fun run() {
        billing.tryFetchDetails(productId, request)
    }
}
