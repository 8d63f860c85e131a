/*
 * Runs the inherited CSV viewer, then logs a screen event and a read-file start event tagged
 * "csv". The event carries the launch source and whether storage access is granted.
 */
package com.dortalor.pdf.reader.presentation.doc_file

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import com.app.util.AnalyticsEvents
import com.dortalor.pdfreader.activity.CSVViewer_Activity

class CSVViewerActivity : CSVViewer_Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.logScreenActive("doc_file")
        // Falls back to "home" when the launching intent has no sourceFrom extra.
        val sourceFrom = intent.getStringExtra("sourceFrom") ?: "home"
        // On Android 11 (R) and later, all-files access decides the flag. On older versions, the
        // legacy read and write permissions must both be granted.
        val isStoragePermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            ContextCompat.checkSelfPermission(
                this,
                writePermission
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                readPermission
            ) == PackageManager.PERMISSION_GRANTED
        }

        // 0 and "0kb" are passed as fixed arguments, because no file size is measured here.
        AnalyticsEvents.logReadFileStart(
            0,
            sourceFrom,
            "csv",
            "0kb",
            isStoragePermissionGranted
        )
    }
}
