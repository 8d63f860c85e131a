package com.dortalor.pdf.reader.presentation.premium.billing

import com.billing.hi.BillingEvent
import com.dortalor.android.sdk.data.dto.pub.IKBillingError

/** Why a one-time purchase of a product failed. */
data class FailPurchase(val productId: String, val error: IKBillingError)

/** Why a subscription purchase of a product failed. */
data class FailSubscribe(val productId: String, val error: IKBillingError)

/** A one-time purchase failed. */
data class BillingPurchaseFailEvent(val failePurcharse: FailPurchase) : BillingEvent

/** A subscription purchase failed. */
data class BillingSubscriptionFailEvent(val failSubscribe: FailSubscribe) : BillingEvent
