/*
 * Holds one loaded ad so the owner's check on it can run later as a suspend call.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class CheckLoadedAdCoroutine(
    private val owner: AdEventTracker,
    private val loadedAd: IKSdkBaseLoadedAd
) {
    
    suspend fun run() {
        owner.checkLoadedAd(loadedAd)
    }
}
