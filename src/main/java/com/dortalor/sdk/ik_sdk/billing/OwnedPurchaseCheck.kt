/*
 * Starts a purchase for a product unless the owned checker says it is already owned, in which case
 * the listener gets onProductOwned instead and nothing is launched.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import com.sdk.listener.PurchaseCallback
import com.ralrono.cu.c0
import kotlinx.coroutines.launch

suspend fun ownedPurchaseCheck(
    productId: String,
    listener: PurchaseCallback?,
    activity: Activity,
    tag: String
) {
    // A missing service locator counts as not owned, so the purchase flow still launches.
    val isOwned = BillingManager.instance.serviceLocator?.let { it.ownedChecker.isPurchased(productId) } ?: false
    if (isOwned) {
        listener?.onProductOwned(productId)
        return
    }
    BillingManager.instance.scope.launch(
        c0.d(),
        block = DelegatingSuspendLambda(LaunchPurchaseTask(activity, tag, productId, listener, null), null)
    )
}
