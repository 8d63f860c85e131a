/*
 * Runs the repository's IN_APP script flow in the repository's own scope, with the callback
 * wrapped in InAppFlowListener.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdScriptName

internal suspend fun InAppFlowLambda(callback: NativeAdLoadListener) {
    with(ServiceLocator.adRepository) {
        runFlow(
            scope = scope,
            script = AdScriptName.Flow.IN_APP,
            listenerActionShowAd = InAppFlowListener(callback)
        )
    }
}
