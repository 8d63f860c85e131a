/*
 * Tells the controller's callback that the ad was shown; skipped when no callback is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import kotlinx.coroutines.CoroutineScope

internal class NotifyAdShowed(
    private val adView: AdController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.callback?.onAdShowed()
    }
}
