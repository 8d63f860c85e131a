/*
 * Once the splash ad is dismissed, a reopened activity returns home; otherwise the launch is
 * forwarded to the merge screen and this activity closes.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.content.Intent
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.ralrono.hilt2.HiltMergePdfActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActMergePDF : HiltMergePdfActivity() {
    override fun onAdsSplashDismiss() {
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigate(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
                null,
                null,
            )
            return
        }

        val intent = Intent(this@MainActMergePDF, MergeManageActivity::class.java)
        // The local intent shadows the activity's own, so getIntent() is used to copy the original
        // launch extras onto the new one.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
