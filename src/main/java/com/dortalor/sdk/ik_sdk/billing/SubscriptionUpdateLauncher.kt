/*
 * Opens the Google Play billing screen for the first product in the list. When a cached
 * subscription purchase with a token exists for the constructor's productId, the launch becomes a
 * replacement of that purchase using replacementMode. As in a plain launch, the first offer's
 * token is attached only for "subs", and an already-owned result hands off to
 * ProductQueryRetryTask.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dortalor.sdk.ik_sdk.listener.ProductRequest

// Launches the billing flow, replacing the current purchase of productId when it has a purchase token
class SubscriptionUpdateLauncher(
    private val productDetailsList: List<ProductDetails>,
    private val billingWrapper: BillingClientWrapper,
    private val productId: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val listener: ProductRequest,
) {
    suspend fun launch() {
        val productDetails = productDetailsList.first()
        // Looked up in subsCache with the constructor's productId before the next line shadows
        // that name with the new product's id; the old and new ids may differ.
        val oldPurchase = billingWrapper.getPurchaseInfo(productId, billingWrapper.subsCache)
        val productId = productDetails.productId

        val offerToken: String = productDetails.subscriptionOfferDetails?.let { offerDetails ->
            val detail = offerDetails.getOrNull(0)
            detail?.offerToken ?: ""
        } ?: ""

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

        // With no cached purchase or no purchase token, no SubscriptionUpdateParams are set and
        // the flow launches as an ordinary new purchase.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .apply {
                if (oldPurchase != null) {
                    val oldPurchaseToken = oldPurchase.purchaseData?.purchaseToken
                    if (oldPurchaseToken != null) {
                        setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldPurchaseToken ?: "")
                                .setSubscriptionReplacementMode(replacementMode)
                                .build()
                        )
                    }
                }
            }
            .setProductDetailsParamsList(paramsList)
            .build()

        val result = billingWrapper.client?.launchBillingFlow(activity, billingFlowParams)
        // The retry receives the new product's id, not the id of the replaced purchase.
        if (result?.responseCode == 7) {
            ProductQueryRetryTask(billingWrapper, productId, listener).run()
        }
    }
}
