/*
 * After the splash ad is dismissed, a reopened activity returns to the home screen. Otherwise the
 * pending external file from the view model's UI state goes to openFileExternal along with a
 * storage permission flag.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.hilt2.HiltEditPdfActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActEditPDF : HiltEditPdfActivity() {
    override fun onAdsSplashDismiss() {
        // The reopen flag defaults to false, so a launch without the extra takes the file-opening
        // path.
        if (intent.getBooleanExtra("IS_REOPEN_AFTER_SAD", false)) {
            navController.navigate(
                if (mainViewModel.isTestingMain2()) R.id.home2Fragment
                else R.id.homeFragment,
                null,
                null,
            )
            return
        }

        val state = mainViewModel.uiState.value
        mainViewModel.openFileExternal(
            uri = state.uriDataExternal,
            mimeType = state.mimeType,
            haveStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    false
                } else {
                    true
                }
            }
        )
    }
}
