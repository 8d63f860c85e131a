/*
 * Builds a purchase request for one product and opens the Google Play billing screen from the
 * given activity. Only the first ProductDetails is used, and for subscriptions the first offer's
 * token is attached. When the launch reports the item is already owned, control passes to
 * ProductQueryRetryTask with the same wrapper, product id and listener.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.sdk.ik_sdk.listener.ProductRequest

// Launches the billing flow for the first product; response code 7 means the item is already owned
class BillingFlowLauncher(
    private val productDetailsList: List<ProductDetails>,
    private val productType: String,
    private val billingWrapper: BillingClientWrapper,
    private val activity: Activity,
    private val listener: ProductRequest,
) {
    suspend fun launch() {
        // first() throws NoSuchElementException on an empty list, so callers must supply at least
        // one product.
        val productDetails = productDetailsList.first()
        val productId = productDetails.productId
        // A missing offer list and a missing first offer both end as an empty string, which the
        // check below treats as no token.
        val offerToken: String = productDetails.subscriptionOfferDetails?.let { offerDetails ->
            val detail = offerDetails.getOrNull(0)
            detail?.offerToken ?: ""
        } ?: ""
        // Example: "subs" with a token gives one entry carrying setOfferToken; "inapp", or "subs"
        // with no offers, takes the else branch.
        val paramsList = if (productType == "subs" && offerToken.length > 0) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(paramsList)
            .build()
        // Without a client the call is skipped and result is null, so no retry runs.
        val result = billingWrapper.client?.launchBillingFlow(activity, billingFlowParams)
        if (result?.responseCode == 7) {
            ProductQueryRetryTask(billingWrapper, productId, listener).run()
        }
    }
}
