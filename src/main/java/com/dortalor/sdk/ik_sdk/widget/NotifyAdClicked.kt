/*
 * Forwards an ad click to the controller's callback, doing nothing when no callback is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import kotlinx.coroutines.CoroutineScope

internal class NotifyAdClicked(
    private val adView: AdController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.callback?.onAdClick()
    }
}
