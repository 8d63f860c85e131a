/*
 * Handles the finish signal by logging an onFinish step, then starts the splash ad through
 * startSplashAdOnce unless the shared started flag was already set.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean

internal class OnFinishCallback(
    private val started: AtomicBoolean,
    private val placement: String,
    private val activity: Activity,
    private val tag: String,
    private val callback: SplashShowCallback,
)
{
    companion object {
        fun onFinishLabel(): String {
            return "onFinish"
        }
    }
    suspend operator fun invoke() {
        AdEventsManager.trackStep("showSplashScreenAd") { onFinishLabel() }
        // compareAndSet lets only the first holder of this flag get past this line.
        if (!started.compareAndSet(false, true)) return
        AdEventsManager.startSplashAdOnce(placement, activity, tag, callback)
    }
}
