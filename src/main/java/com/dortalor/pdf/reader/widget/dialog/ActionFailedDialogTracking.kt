/*
 * Logs a screen_active dialog event whose action name comes from the dialog's errorDesc,
 * lower-cased with spaces as underscores; for example "Save Error" becomes
 * "dialog_save_error_fail".
 */
package com.dortalor.pdf.reader.widget.dialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker


suspend fun ActionFailedDialog.actionFailedDialogTracking() {
    AnalyticsTracker.trackEvent(
        "screen_active",
        true,
        *arrayOf<Pair<String, String>>(
            Pair("action_type", "dialog"),
            Pair("action_name", "dialog_${errorDesc.lowercase().replace(" ", "_")}_fail")
        )
    )
}
