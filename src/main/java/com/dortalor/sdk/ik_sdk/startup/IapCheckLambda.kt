/*
 * Suspending wrapper that returns IKUtils.isProductIAPAsync's result for the package given at
 * construction.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils

internal class IapCheckLambda(private final val packageDto: SdkIapPackageDto) {
    public final suspend fun invoke(): Any? {
        return IKUtils.isProductIAPAsync(packageDto)
    }
}
