/*
 * Starts a product-details lookup for one product and, when the billing library returns details,
 * hands them to a BillingFlowLauncher. invoke checks readiness and arguments, registers the
 * listener in the wrapper's pendingRequests under the product ID, stores a request key, then
 * issues queryProductDetailsAsync. The callback routes to onProductDetailsResponse. Both steps
 * share the BillingClientWrapper: its scope runs the follow-up coroutines, and its pending
 * purchase is cleared when no details come back.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listener.ProductRequest
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import java.util.UUID

/**
 * Queries product details from the billing client.
 *
 * @param purchaseManager The billing client wrapper
 * @param productId The product ID to query
 * @param productType The product type ("inapp" or "subs")
 * @param listener The product request callback
 * @param activity The activity handed on when product details are returned
 */
internal class ProductDetailsQuery(
    private val purchaseManager: BillingClientWrapper,
    private val productId: String,
    private val productType: String,
    private val listener: ProductRequest,
    private val activity: Activity
) {
    /**
     * Executes the product details query.
     *
     * @return true if the query was initiated successfully, false otherwise
     */
    suspend fun invoke(): Boolean {
        // prepareProduct runs before any check, so it is called even for requests that are
        // rejected just below.
        purchaseManager.prepareProduct(productId)
        // Any one failing test rejects the request: an unready client, an empty product ID or an
        // empty type all end in the same BILLING_PRODUCT_NOT_FOUND error to the listener.
        if (!purchaseManager.isReady() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)) {
            if (!purchaseManager.isReady()) {
                // This only starts reconnecting. The current request still fails, so a caller has
                // to call invoke again once the client is ready.
                purchaseManager.connect()
            }
            listener.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }
        try {
            try {
                // Any exception from registering the listener is swallowed, so the key is still
                // stored and the query still runs even if the listener was not recorded.
                purchaseManager.pendingRequests.put(this.productId, this.listener)
            } catch (unused: Throwable) {
            }
            // With productType "subs" and productId "gold" the key is "subs:gold". With "inapp"
            // and "coins" it becomes "inapp:coins:" plus a random UUID, so repeated in-app
            // requests never share a key while a subscription always maps to the same one.
            var str = "${this.productType}:${this.productId}"
            // Non-subscription requests get a unique suffix
            str = if (productType != "subs") "$str:${UUID.randomUUID()}" else str
            purchaseManager.storeKey(str)
        } catch (e2: Exception) {
            // A failure while storing the key ends the request before any query is made, and it is
            // reported through the wrapper rather than the listener.
            purchaseManager.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e2)
            return false
        }
        try {
            val params: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(this.productId)
                            .setProductType(this.productType)
                            .build()
                    )
                )
            // The query is asynchronous: returning true only means it was issued, and the outcome
            // reaches the listener later through onProductDetailsResponse.
            purchaseManager.client?.queryProductDetailsAsync(
                params.build()
            ) { billingResult, queryProductDetailsResult ->
                onProductDetailsResponse(
                    purchaseManager,
                    activity,
                    productType,
                    listener,
                    productId,
                    billingResult,
                    queryProductDetailsResult
                )
            }
            return true
        } catch (e: Exception) {
            purchaseManager.reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
        return false
    }

    internal companion object {
        /**
         * Lives in the companion, so the callback needs only the values passed to it.
         * billingResult is received but not consulted; the branch depends only on whether any
         * product details came back.
         */
        fun onProductDetailsResponse(
            purchaseManager: BillingClientWrapper,
            activity: Activity,
            productType: String,
            listener: ProductRequest,
            productId: String,
            billingResult: BillingResult,
            queryProductDetailsResult: QueryProductDetailsResult
        ) {
            val productDetailsList = queryProductDetailsResult.productDetailsList
            if (productDetailsList.isNotEmpty()) {
                // The billing flow is launched as its own coroutine in the wrapper's scope, so the
                // query callback returns without waiting for it.
                purchaseManager.scope.launchWithSupervisorJob {
                        BillingFlowLauncher(
                            productDetailsList,
                            productType,
                            purchaseManager,
                            activity,
                            listener
                        ).launch()
                }
            } else {
                purchaseManager.scope.launchWithSupervisorJob {
                    // The pending purchase for this product is cleared in a coroutine, while the
                    // error below is reported at once without waiting for it.
                    purchaseManager.clearPendingPurchase(productId)
                }
                purchaseManager.reportError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE, null as Throwable?)
            }
        }
    }
}
