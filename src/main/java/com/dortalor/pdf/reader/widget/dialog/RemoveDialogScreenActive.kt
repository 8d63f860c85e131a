/*
 * Logs a screen_active analytics event that marks the remove dialog as shown.
 */
package com.dortalor.pdf.reader.widget.dialog

internal suspend fun removeDialogScreenActive() {
    com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
        "screen_active",
        true,
        "action_type" to "dialog",
        "action_name" to "dialog_remove"
    )
}
