/*
 * Reacts to a successful external open by starting the conversion screen in its "wtp" mode with
 * the opened document tagged as external, or by going to the home destination when the activity
 * was reopened.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.content.Intent
import com.app.ads2.AdConfig2
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.ralrono.hilt2.HiltWordToPdfActivity
import com.app.navigation.navigateSafe
import com.app.main.OpenFileExternalSuccess
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActWordToPDF : HiltWordToPdfActivity() {
    override fun onOpenExternalSuccess(event: OpenFileExternalSuccess) {
        // Without the reopen extra, the default of false sends control to the conversion launch.
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigateSafe(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
            )
            return
        }

        startActivity(
            Intent(this@MainActWordToPDF, ConvertFileActivity::class.java).apply {
                putExtra("convertType", "wtp")
                putExtra("open_from_key", "external")
                putExtra("ACTION_DOCUMENT_ARG", event.documentItem)
            }
        )
        // The ad switch is set after startActivity and before finish, and only on the conversion
        // path.
        AdConfig2.adEnabled = true
        finish()
    }
}
