/*
 * Wraps a fixed list of product IDs in a suspend callable that returns IKUtils.isProductIAPAsync's
 * verdict for that list.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.utils.IKUtils

internal class IapProductCheckLambda(
    private val products: List<String>
) {
    suspend operator fun invoke(): Boolean {
        return IKUtils.isProductIAPAsync(products)
    }
}
