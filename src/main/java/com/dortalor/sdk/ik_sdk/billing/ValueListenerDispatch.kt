package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.listener.IKBillingValueListenerBase

/**
 * Hands the value listener, wrapped in a details listener, to the billing manager.
 */
class ValueListenerDispatch(
    private val productType: String,
    private val listener: IKBillingValueListenerBase,
    private val detailCount: Int,
) {
    fun dispatch() {
        // detailCount reaches ValueDetailsListener unchanged; the manager comes from
        // BillingHolder, not the constructor.
        BillingHolder.manager.dispatch(productType, ValueDetailsListener(listener, detailCount))
    }
}
