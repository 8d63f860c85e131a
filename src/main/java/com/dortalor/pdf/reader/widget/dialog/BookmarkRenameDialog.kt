/*
 * Renames a bookmark through the shared name dialog: the current name arrives in the arguments
 * under KEY_NAME, the title is the rename-page text, and opening it logs a bookmark_rename_dialog
 * event.
 */
package com.dortalor.pdf.reader.widget.dialog

import com.app.dialog.HiltBookmarkRenameDialogBase
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarkRenameDialog : HiltBookmarkRenameDialogBase() {

    override val cancelable: Boolean = true
    /**
     * Falls back to the untitled text both when the key is missing or null and, through the elvis,
     * when no arguments bundle was set.
     */
    override fun initFileName(): String = arguments?.getString(KEY_NAME, getString(R.string.untitled))
        ?: getString(R.string.untitled)

    override fun sendTracking() {
        AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            *arrayOf<Pair<String, String>>(
                Pair("action_type", "dialog"),
                Pair("action_name", "bookmark_rename_dialog")
            )
        )
    }

    override fun title() = getString(R.string.rename_page)

    companion object {
        // The argument key the caller must use to pass the current bookmark name.
        const val KEY_NAME = "KEY_NAME"
    }
}
