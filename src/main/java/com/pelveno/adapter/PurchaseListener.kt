package com.pelveno.adapter

import com.dortalor.pdf.reader.presentation.premium.billing.FailPurchase

/**
 * The outcome of a one-time purchase.
 */
interface PurchaseListener {
    fun onPurchaseCompleted()

    fun onPurchaseFailed(failPurchase: FailPurchase)
}
