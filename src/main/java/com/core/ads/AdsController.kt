package com.core.ads

import com.dortalor.sdk.ik_sdk.rewarded.AdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the app asks of the SDK's ads before it shows one.
 */
object AdsController {

    /** Whether a rewarded ad is loaded and ready to show. */
    @JvmStatic
    suspend fun isRewardAdReadyAsync(): Boolean = withContext(Dispatchers.Main) { AdsManager.hasAnyAd() }
}
