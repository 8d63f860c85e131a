package com.dortalor.pdf.reader.widget.dialog

import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

/**
 * Top-level, so callers can run this without an instance of any dialog.
 */
internal fun trackNotSaveDialog() {
    AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_not_save"))
}
