package com.dortalor.pdf.reader.widget.dialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker


suspend fun GoToPageDialog.goToPageDialogTracking() {
    // Reports the go-to-page dialog as an active dialog screen.
    AnalyticsTracker.trackEvent(
        "screen_active",
        true,
        *arrayOf<Pair<String, String>>(
            Pair("action_type", "dialog"),
            Pair("action_name", "dialog_go_to_page")
        )
    )
}
