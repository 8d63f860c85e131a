/*
 * Runs the preload on the IO dispatcher and passes that scope along for any fallback launch,
 * because preloading blocks on a latch.
 */
package com.dortalor.sdk.ik_sdk.loader2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PreloadLaunchLambda(
    placementId: String,
    listener: NativeAdLoadListener
) {
    withContext(Dispatchers.IO) {
        PreloadAdsLambda(placementId, this, listener)
    }
}
