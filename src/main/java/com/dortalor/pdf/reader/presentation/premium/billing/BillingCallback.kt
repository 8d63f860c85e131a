package com.dortalor.pdf.reader.presentation.premium.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/**
 * The store listing of a product, or success = false with no result when it could not be had.
 */
interface BillingCallback {
    fun onResult(success: Boolean, result: SdkProductDetails?)
}
