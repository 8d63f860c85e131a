/*
 * Starts StartupInitializer, then reports whether notification permission is granted as an
 * "ik_feature_fcm_track" event.
 */
package com.dortalor.sdk.ik_sdk.startup2

import android.content.Context
import com.dortalor.android.sdk.utils.IKUtils
import com.dortalor.sdk.ik_sdk.startup.StartupInitializer
import com.dortalor.sdk.ik_sdk.tracking.trackEvent

internal object NotificationPermissionTracker {

    suspend operator fun invoke(context: Context) {
        StartupInitializer.start(context.applicationContext)
        // A failure while checking the permission or sending the event is dropped, so startup
        // carries on without the event.
        runCatching {
            val notificationPermissionGranted = IKUtils.isNotificationPermissionGranted(context)
            trackEvent(
                "ik_feature_fcm_track",
                "action" to "post_notify_pms",
                "status" to if (notificationPermissionGranted) "yes" else "no"
            )
        }
    }
}
