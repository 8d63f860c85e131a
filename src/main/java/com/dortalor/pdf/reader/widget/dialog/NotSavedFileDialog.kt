package com.dortalor.pdf.reader.widget.dialog

import com.dortalor.sdk.ik_sdk.d0.a

/**
 * Top-level, so callers can run this without an instance of any dialog.
 */
internal fun trackNotSaveDialog() {
    a.a("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_not_save"))
}
