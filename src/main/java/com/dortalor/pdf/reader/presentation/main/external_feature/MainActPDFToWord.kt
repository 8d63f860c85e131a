/*
 * Reacts to a successful external open by starting the conversion screen in its "ptw" mode with
 * the opened document, or by going home when the activity was reopened.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.content.Intent
import com.app.ads2.AdConfig2
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.ralrono.hilt2.HiltPdfToWordActivity
import com.app.navigation.navigateSafe
import com.app.main.OpenFileExternalSuccess
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActPDFToWord : HiltPdfToWordActivity() {
    override fun onOpenExternalSuccess(event: OpenFileExternalSuccess) {
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigateSafe(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
            )
            return
        }

        // The conversion mode, the external origin and the event's document item are passed as
        // extras under these string keys.
        startActivity(
            Intent(this@MainActPDFToWord, ConvertFileActivity::class.java).apply {
                putExtra("convertType", "ptw")
                putExtra("open_from_key", "external")
                putExtra("ACTION_DOCUMENT_ARG", event.documentItem)
            }
        )
        // The global ad switch is set only on this forward path, not on the reopen path.
        AdConfig2.adEnabled = true
        finish()
    }
}
