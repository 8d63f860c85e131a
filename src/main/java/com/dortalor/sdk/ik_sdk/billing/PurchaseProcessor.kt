/*
 * Runs after a purchase: it drops purchases with no data or whose order id lacks the "GPA" prefix,
 * classifies the product, then starts a tracking task and a verification query. The shared
 * isPurchased flag drives both: it is handed to IapTrackingTask and picks InAppQueryTask or the
 * subscription query. Each step logs under "trackingIAP".
 */
package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref

// Validates a Google Play order, starts IAP tracking and then checks the purchase status
class PurchaseProcessor(
    private val purchaseInfo: PurchaseInfo?,
    private val purchaseManager: BillingHolder,
    private val productId: String,
    private val context: Context,
) {
    suspend fun process(scope: CoroutineScope) {
        val purchaseData = purchaseInfo?.purchaseData
        if (purchaseData == null) {
            purchaseManager.track("trackingIAP") { "purchaseData empty"; }
            return
        }
        val orderId = purchaseData.orderId
        if (orderId == null) {
            purchaseManager.track("trackingIAP") { "purchaseData not start with GPA"; }
            return
        }
        // Example: orderId "gpa.1234" uppercases to "GPA.1234" and passes; "TEST-1" stops here.
        val upper = orderId.uppercase(Locale.ROOT)
        if (!upper.startsWith("GPA", false)) {
            purchaseManager.track("trackingIAP") { "purchaseData not start with GPA"; }
            return
        }
        // Kept in a BooleanRef so IapTrackingTask receives the same object. It becomes true for
        // productType "inapp", then if the subscription config's id list holds productId, then if
        // the "sdk_other_product_id_in_app" list holds it, checked in that order.
        val isPurchased = Ref.BooleanRef()
        isPurchased.element = purchaseInfo.productType == "inapp"
        if (!isPurchased.element) {
            val subsIds = if (SubscriptionConfig.instance != null) com.ralrono.hi.b.b else null
            isPurchased.element = subsIds != null && subsIds.contains(productId)
        }

        val productId = this.productId
        runCatching {
            if (!isPurchased.element) {
                isPurchased.element = PremiumChecker.check("sdk_other_product_id_in_app").contains(productId)
            }
        }
        purchaseManager.track("trackingIAP") { "start process isPurchase=${isPurchased.element}"; }
        // Launched without waiting, so tracking runs alongside the query below.
        scope.launchOn(Dispatchers.IO, IapTrackingTask(this.purchaseManager, this.productId, this.purchaseInfo, isPurchased, null))
        purchaseManager.track("trackingIAP") { "start adjust"; }
        // Each query suspends on the IO dispatcher until done; runCatching keeps a failing query
        // from skipping the final "done" log.
        runCatching {
            if (!isPurchased.element) {
                val onChecked = SubscriptionCheckCallback(purchaseManager, this.productId, purchaseInfo, context)
                val wrapper = purchaseManager.billingWrapper
                if (wrapper != null) {
                    val listener = SubscriptionQueryListener(purchaseManager, onChecked)
                    withContext(Dispatchers.IO, PurchaseQueryTask("subs", wrapper, listener, this.productId, null))
                }
            } else {
                val onChecked = InAppCheckCallback(purchaseManager, this.productId, purchaseInfo)
                withContext(Dispatchers.IO, InAppQueryTask(purchaseManager, this.productId, onChecked, null))
            }
        }
        purchaseManager.track("trackingIAP") { "done ${this.productId}"; }
    }
}
