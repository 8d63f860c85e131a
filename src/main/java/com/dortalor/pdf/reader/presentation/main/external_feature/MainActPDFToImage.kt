/*
 * Reacts to a successful external open. On a reopen it goes to the home destination; otherwise it
 * starts the PDF-to-image screen with the opened document tagged as external, re-enables ads and
 * finishes.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import com.app.ads2.AdConfig2
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.ralrono.hilt2.HiltPdfToImageActivity
import com.app.navigation.navigateSafe
import com.app.main.OpenFileExternalSuccess
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActPDFToImage : HiltPdfToImageActivity() {
    override fun onOpenExternalSuccess(event: OpenFileExternalSuccess) {
        // Home is home2Fragment when the view model reports the second-home test, and homeFragment
        // otherwise.
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigateSafe(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
            )
            return
        }
        Pdf2ImageActivity.startWithExternal(this, event.documentItem, "external")
        AdConfig2.adEnabled = true
        finish()
    }
}
