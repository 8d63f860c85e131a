/*
 * After a successful external open, starts the split screen with the document and the
 * DOC_SELECTION action, re-enables ads and finishes. A reopened activity goes to the home
 * destination instead.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.content.Intent
import com.app.ads2.AdConfig2
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.ralrono.hilt2.HiltSplitPdfActivity
import com.app.navigation.navigateSafe
import com.app.main.OpenFileExternalSuccess
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActSplitPDF : HiltSplitPdfActivity() {
    override fun onOpenExternalSuccess(event: OpenFileExternalSuccess) {
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigateSafe(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
            )
            return
        }

        // The document item comes from the success event, not from the launch intent.
        val intent = Intent(
            this@MainActSplitPDF, SplitPdfActivity::class.java
        ).apply {
            putExtra("ACTION_DOCUMENT_ARG", event.documentItem)
            putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_SELECTION")
        }
        startActivity(intent)
        // Ads are re-enabled only on this path.
        AdConfig2.adEnabled = true
        finish()
    }
}
