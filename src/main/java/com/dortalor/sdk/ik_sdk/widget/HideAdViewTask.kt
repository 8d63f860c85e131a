/*
 * Hides the controller's container with GONE so it takes no layout space; does nothing without a
 * container.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideAdViewTask(
    private val adView: AdController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.container?.visibility = View.GONE
    }
}
