/*
 * On splash-ad dismissal, both paths navigate to the active home destination; only a fresh launch
 * adds a true IS_START_SCAN_FROM_EXTERNAL argument.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.os.Bundle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.hilt2.HiltScanPdfActivity
import com.app.navigation.navigateSafe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActScanPDF : HiltScanPdfActivity() {
    companion object {
        /**
         * Argument key for the scan flag; it is absent on the reopen path.
         */
        const val IS_START_SCAN_FROM_EXTERNAL = "is_start_scan_from_external"
    }

    override fun onAdsSplashDismiss() {
        val navGraphId = if (mainViewModel.isTestingMain2()) R.id.home2Fragment
        else R.id.homeFragment

        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigate(navGraphId, null, null)
            return
        }

        navController.navigateSafe(navGraphId, Bundle().apply { putBoolean(IS_START_SCAN_FROM_EXTERNAL, true) })
    }
}
