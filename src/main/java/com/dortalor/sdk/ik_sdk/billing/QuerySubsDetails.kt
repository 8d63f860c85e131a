/*
 * Starts a subscription purchase. querySubsDetails checks readiness, registers the listener as
 * pending, stores a key with the subs prefix and asks the client for product details
 * asynchronously. The response goes to onProductDetailsResult, which launches the subscription
 * update with the details. When no details come back, it clears the pending listener and reports
 * an error. A true return only means the query was sent, and the outcome reaches the listener
 * later.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob

private fun BillingClientWrapper.onProductDetailsResult(
    activity: Activity,
    productId: String,
    accountId: String?,
    productType: String,
    prorationMode: Int,
    listener: SubscribeForwarder,
    billingResult: BillingResult,
    productDetailsResult: QueryProductDetailsResult
) {
    val details = productDetailsResult.getProductDetailsList()
    if (details.isNotEmpty()) {
        scope.launchSafely {
            launchSubscriptionUpdate(
                details,
                accountId,
                productType,
                prorationMode,
                activity,
                listener
            )
        }
    } else {
        // No details for the product: drop its pending listener and report the failure
        scope.launchSafely {
            // Clearing is launched in a coroutine while the error is reported straight away, so
            // the report can come first.
            clearPendingPurchase(productId)
        }
        reportError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE, null)
    }
}

internal suspend fun BillingClientWrapper.querySubsDetails(
    productId: String?,
    listener: SubscribeForwarder,
    activity: Activity,
    accountId: String?
): Boolean {
    // TextUtils.isEmpty treats null as empty, so a null productId ends here with fail(null,
    // BILLING_PRODUCT_NOT_FOUND) and false. This is also why the later productId!! cannot throw.
    if (!isReady() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(
            BillingClient.ProductType.SUBS
        )
    ) {
        // A client that is not ready is asked to reconnect, but this request still fails, so the
        // caller has to retry.
        if (!isReady()) {
            reconnect()
        }
        val errorCode = IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
        listener.fail(productId, errorCode)

        return false
    }
    try {
        try {
            // Registering the listener before the query lets clearPendingPurchase find and fail it
            // if no details come back.
            pendingRequests[productId] = listener

        } catch (_: Throwable) {

        }
        // With productId "premium_month", the stored key is "subs:premium_month".
        storeKey(BillingClient.ProductType.SUBS + ":" + productId)

    } catch (e: Exception) {
        reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        return false
    }
    try {
        val list = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId!!)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(list)
        // The response callback passes SUBS and the CHARGE_FULL_PRICE replacement mode on to
        // onProductDetailsResult.
        client?.queryProductDetailsAsync(
            paramsBuilder.build(),
            QueryProductDetailsResponseListener { billingResult, productDetailsResult ->
                onProductDetailsResult(
                    activity,
                    productId,
                    accountId,
                    BillingClient.ProductType.SUBS,
                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE,
                    listener,
                    billingResult,
                    productDetailsResult
                )
                return@QueryProductDetailsResponseListener
            })
        return true
    } catch (e: Exception) {
        reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        return false
    }
}
