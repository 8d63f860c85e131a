package com.dortalor.sdk.ik_sdk.push

import android.app.Notification
import android.app.NotificationManager

/** Posts the notification under a fixed ID, so a new one replaces the previous one. */
internal class NotificationPoster(
    private val notificationManager: NotificationManager,
    private val notification: Notification
) {
    fun post() {
        // Any notification this app posted earlier with ID 899896 is replaced.
        notificationManager.notify(899896, notification)
    }
}
