/*
 * When the splash ad closes, a reopened activity returns to the home destination. Otherwise it
 * starts the protect screen without passing on the document or any launch extras, then finishes.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.content.Intent
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.ralrono.hilt2.HiltProtectPdfActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActProtectPDF : HiltProtectPdfActivity() {
    override fun onAdsSplashDismiss() {
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigate(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
                null,
                null,
            )
            // Returning here keeps the reopen path from also launching the protect screen and
            // finishing.
            return
        }

        val intent = Intent(this@MainActProtectPDF, ProtectPdfActivity::class.java)
        startActivity(intent)
        finish()
    }
}
