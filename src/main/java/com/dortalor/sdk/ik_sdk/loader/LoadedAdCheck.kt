/*
 * Holds one loaded ad and passes it to the loader's verifyLoadedAd when exec runs.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class LoadedAdCheck(
    private val ad: IKSdkBaseLoadedAd,
    private val adLoader: AdLoader<Any>
) {
    suspend fun exec() {
        adLoader.verifyLoadedAd(ad)
    }
}
