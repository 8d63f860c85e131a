package com.dortalor.android.sdk.billing.dto

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * A product's store listing as the SDK hands it to the app: its price text, currency and value.
 */
data class SdkProductDetails(
    val productId: String,
    val title: String?,
    val description: String?,
    val isSubscription: Boolean,
    val priceText: String?,
    val currency: String?,
    val priceValue: Double,
) {
    /** The formatted price, or "" when the store gave none. */
    val price: String
        get() = priceText ?: ""

    /** The ISO 4217 currency code, USD when the store gave none. */
    val priceCurrencyCode: String
        get() = currency ?: "USD"

    companion object {
        /**
         * A one-time product's price comes from its purchase offer; a subscription's from the last
         * pricing phase of its first offer (the recurring price, after any trial or intro phase).
         */
        @JvmStatic
        fun from(details: ProductDetails): SdkProductDetails {
            val isSubscription = details.productType == BillingClient.ProductType.SUBS
            var priceText: String? = null
            var currency: String? = null
            var micros = 0L
            if (isSubscription) {
                val phase = details.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                if (phase != null) {
                    priceText = phase.formattedPrice
                    currency = phase.priceCurrencyCode
                    micros = phase.priceAmountMicros
                }
            } else {
                val offer = details.oneTimePurchaseOfferDetails
                if (offer != null) {
                    priceText = offer.formattedPrice
                    currency = offer.priceCurrencyCode
                    micros = offer.priceAmountMicros
                }
            }
            return SdkProductDetails(
                details.productId,
                details.title,
                details.description,
                isSubscription,
                priceText,
                currency,
                micros / 1_000_000.0
            )
        }
    }
}
