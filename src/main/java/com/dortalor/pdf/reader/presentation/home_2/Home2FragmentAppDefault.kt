/*
 * Prepares a sample document and shows the set-default-app sheet from the home screen. When the
 * app is not yet the PDF default it picks a PDF sample, and otherwise a Word sample. It copies
 * that sample from assets into app files, exposes it through a FileProvider URI and passes the URI
 * and MIME type to the main view model before the sheet opens. The sheet's show callback records
 * the session and resets the CTA colour index, and its action callback opens the guide activity.
 */
package com.dortalor.pdf.reader.presentation.home_2

import android.net.Uri
import androidx.core.content.FileProvider
import android.content.Intent
import com.app.util.FileTypes
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity
import java.io.File

suspend fun Home2Fragment.handleShowAppDefault(from: String) {

    val preview = SetAppDefaultContentConfig.getConfigContentByPosition(from)
    activity?.let { ac ->
        val fm = activity?.supportFragmentManager ?: return@let

        val isAppDefault = mainViewModel.isSetAppDefault(FileTypes.PDF_EXTENSIONS.first())

        // For example, if the app already handles the first PDF extension, the asset search uses
        // the last Word extension, matched at the end of the name while ignoring case.
        val screenFrom = if (isAppDefault) FileTypes.WORD_EXTENSIONS.last() else FileTypes.PDF_EXTENSIONS.first()

        val samplePreview =
            ac.assets.list("sample")?.firstOrNull {
                it.endsWith(screenFrom, true)
            } ?: ""
        // With no matching asset the name stays empty, nothing is copied and a placeholder file
        // URI is used instead.
        val uri = if(samplePreview.isEmpty()) {
            if(isAppDefault) Uri.parse("file://dummy.docx") else Uri.parse("file://dummy.pdf")
        } else {
            FileProvider.getUriForFile(
                ac,
                "com.dortalor.pdf.pdfreader.pdfviewer.editor.provider",
                File(DocumentActionUtils.copyAssetToFilesDir(ac, File("sample/$samplePreview")))
            )
        }
        val type = if(isAppDefault) "application/vnd.openxmlformats-officedocument.wordprocessingml.document" else "application/pdf"

        mainViewModel.updateUriDataExternal(uri, type)

        // This is read again after updateUriDataExternal, so the sheet gets whatever the view
        // model reports at this point.
        val isSetAppDefault = mainViewModel.isSetAppDefault(FileTypes.PDF_EXTENSIONS.first())

        val screenOpenFrom = mainViewModel.getAppOpenFrom()


        // Arguments in order: context, fragment manager, skip, file path, screen name, show type,
        // content, from, then onShow, onNotShown, onDismiss and onAction.
        SetAppDefaultUtils.showSetDefaultSheet(
            ac,
            fm,
            isSetAppDefault,
            samplePreview,
            "home",
            from,
            preview,
            screenOpenFrom,
            {
                mainViewModel.saveSessionShowSAD()
                setAppDefaultManager.ctaColorIndex = 0
            },
            {},
            {},
            {
                // FILE_PATH comes from this fragment's arguments, so when they are absent the
                // extra is null.
                val intent = Intent(ac, GuideSetAppDefaultActivity::class.java)
                intent.putExtra("FILE_PATH", arguments?.getString("FILE_PATH"))
                intent.putExtra("IS_OPEN_FILE", false)
                ac.startActivity(intent)
            },
        )
    }
}
