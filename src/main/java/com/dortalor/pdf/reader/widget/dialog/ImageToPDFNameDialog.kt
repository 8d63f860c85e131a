/*
 * Supplies the hooks of a cancelable image-to-PDF naming dialog: a title from resources, a
 * suggested name of "ImageToPDF_" plus the current time as yyyyMMdd_HHmmss, and an analytics
 * event.
 */
package com.dortalor.pdf.reader.widget.dialog

import com.app.dialog.HiltImageToPdfNameDialog
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ImageToPDFNameDialog : HiltImageToPdfNameDialog() {

    override val cancelable = true

    override fun title(): String {
        return getString(R.string.file_name)
    }

    override fun initFileName(): String {
        // The time is taken only to the second, so two names built within the same second come out
        // equal.
        return "ImageToPDF_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    }

    override fun sendTracking() {
        AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "i2p_rename_dialog"))
    }

    companion object
}
