package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.purchase.PurchaseSender
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Reports a verified purchase to the purchase-event server. Only a Google Play order (order id
 * starting with "GPA") that carries a purchase token is reported.
 */
class PurchaseSyncTask(
    private val context: Context,
    private val productId: String,
    private val info: PurchaseInfo?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val purchaseData = info?.purchaseData ?: return null
        val orderId = purchaseData.orderId
        val purchaseToken = purchaseData.purchaseToken
        if (orderId.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) return null
        if (!orderId.uppercase(Locale.ROOT).startsWith("GPA")) return null
        PurchaseSender(context, productId, orderId, purchaseToken).send()
        return null
    }
}
