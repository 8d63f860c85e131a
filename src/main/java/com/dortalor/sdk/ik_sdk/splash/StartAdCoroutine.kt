/*
 * Starts the splash ad for the activity with type "start", a long argument of 0 and the optional
 * callback.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import com.app.callbacks2.AdShowCallback

internal class StartAdCoroutine(private val activity: Activity, private val callback: AdShowCallback?) {
    suspend fun run() {
        AdEventsManager.showSplashAd(activity, "start", 0L, callback)
    }
}
