package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto

/**
 * Builds a single-item package list and hands it to PurchaseSyncer.
 */
class PackageSubmitter(private val productId: String, private val productType: String) {

    suspend fun submit() {
        val pkg = SdkIapPackageDto(productId, productType)
        // Always submits a list of exactly one package, built from the constructor values.
        val packages = listOf(pkg)
        PurchaseSyncer.submit(packages)
    }
}
