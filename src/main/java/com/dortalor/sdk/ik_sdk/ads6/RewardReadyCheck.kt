/*
 * Asks the stored MAX app-open ad whether it is ready; returns false when none is stored.
 */
package com.dortalor.sdk.ik_sdk.ads6

class RewardReadyCheck(
    private val forceShow: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        return AdLoadManager.maxAppOpenAd.value?.isAdReady(forceShow, 4) ?: false
    }
}
