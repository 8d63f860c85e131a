package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError

/**
 * The outcome of a product details query.
 */
interface ProductDetailsListener {
    fun onDetailsLoaded(details: List<SdkProductDetails>?)

    fun onDetailsError(error: IKBillingError)
}
