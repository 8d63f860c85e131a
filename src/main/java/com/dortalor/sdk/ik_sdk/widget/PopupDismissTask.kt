/*
 * Returns whatever the activity provider gives as the current activity.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.sdk.ik_sdk.startup.ActivityProvider

internal class PopupDismissTask {

    suspend fun run(): Any? {
        return ActivityProvider.currentActivity()
    }
}
