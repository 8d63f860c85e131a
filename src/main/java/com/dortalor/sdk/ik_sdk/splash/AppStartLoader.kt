package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import com.app.callbacks2.AdShowCallback
import kotlin.jvm.internal.Ref

/**
 * Runs the ad flow for the "start" placement and stores its result in [resultRef].
 */
internal class AppStartLoader(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val listener: AdShowCallback
) {
    suspend fun load() {
        // resultRef keeps its previous value until startAdFlow returns, so anything reading it
        // earlier sees that value.
        resultRef.element = AdEventsManager.startAdFlow(
            activity, "start", 0L, listener
        )
    }
}
