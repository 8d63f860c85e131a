/*
 * Prepares the controller's view and inflates its layout into the container, stopping early when
 * there is no context.
 */
package com.dortalor.sdk.ik_sdk.widget

import android.view.LayoutInflater
import kotlinx.coroutines.CoroutineScope

internal class InflateAdLayoutTask(
    private val adView: AdController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ctx = adView.context ?: return
        adView.prepareView()
        // -1 means no layout, so prepareView still runs but binding and inflation are skipped.
        if (adView.layoutResId != -1) {
            adView.bindLayout()
            LayoutInflater.from(ctx).inflate(adView.layoutResId, adView.container, true)
        }
    }
}
