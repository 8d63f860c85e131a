/*
 * When run, asks the billing wrapper to fetch one product's details with the stored request.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.listener.ProductRequest

class ProductQueryTask(
    private val billing: BillingClientWrapper,
    private val productId: String,
    private val request: ProductRequest,
) {
    suspend fun run() {
        billing.tryFetchDetails(productId, request)
    }
}
