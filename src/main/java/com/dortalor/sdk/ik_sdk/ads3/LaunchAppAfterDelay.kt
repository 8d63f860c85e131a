/*
 * Waits one second, then opens the host app's launch intent in a new task unless the activity was
 * paused at either check.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.content.Intent
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

internal class LaunchAppAfterDelay(private val activity: IkmLoadingAdActivity) {
    suspend fun run() {
        delay(500)
        // Checked at 500 ms and again at 1000 ms; this method only ever clears resumed, so a pause
        // at either point blocks the launch.
        if (activity.paused) {
            // don't open app in background
            activity.resumed = false
        }

        delay(500)
        if (activity.paused) {
            // don't open app in background
            activity.resumed = false
        }

        if (activity.resumed) {
            activity.packageManager?.getLaunchIntentForPackage(activity.packageName)
                ?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .run {
                    activity.startActivity(this)
                }
        }
    }
}
