/*
 * Prepares a sample document and opens the set-default-app sheet for the given config key. Whether
 * PDF is already the default decides the sample: a file with a Word extension if it is, otherwise
 * a PDF. The sample is taken from the sample assets, copied into app storage and shared through a
 * FileProvider URI, or replaced by a dummy file URI when no asset matches. That URI and its MIME
 * type are pushed to mainViewModel before the sheet is shown.
 */
package com.dortalor.pdf.reader.presentation.home

import android.net.Uri
import androidx.core.content.FileProvider
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import com.app.util.FileTypes
import com.app.home.GuideSetAppDefaultLauncher
import java.io.File

internal suspend fun HomeFragment.handleShowAppDefault(mimeTypeKey: String) {
    val configData = SetAppDefaultContentConfig.getConfigContentByPosition(mimeTypeKey)
    // A detached fragment has no activity, so the function returns without showing anything.
    val context = activity ?: return
    val fragmentManager = activity?.supportFragmentManager ?: return
    var isDefault: Boolean
    var filePath: String

    var pdfExt = FileTypes.PDF_EXTENSIONS.first() as String
    isDefault = mainViewModel.isSetAppDefault(pdfExt)
    val random =
        if (isDefault) FileTypes.WORD_EXTENSIONS.last() as String else FileTypes.PDF_EXTENSIONS.first() as String
    // Takes the first asset in sample whose name ends with the chosen extension, ignoring case;
    // the result is an empty string when nothing matches or the listing is null.
    filePath =
        context.assets?.list("sample")?.firstOrNull { name -> name.endsWith(random, true) }
            .orEmpty()
    val uri = if (filePath.isEmpty()) {
        val dummyName = if (isDefault) "dummy.docx" else "dummy.pdf"
        Uri.parse("file://$dummyName")
    } else {
        FileProvider.getUriForFile(
            context,
            "com.dortalor.pdf.pdfreader.pdfviewer.editor.provider",
            File(DocumentActionUtils.copyAssetToFilesDir(context, File("sample/$filePath")))
        )
    }
    val mimeType = if (isDefault) "application/vnd.openxmlformats-officedocument.wordprocessingml.document" else "application/pdf"
    mainViewModel.updateUriDataExternal(uri, mimeType)
    val sheetContext = requireContext()
    // Reads the default status again, so the sheet gets the value current when it is shown.
    pdfExt = FileTypes.PDF_EXTENSIONS.first() as String
    isDefault = mainViewModel.isSetAppDefault(pdfExt)
    val openFrom = mainViewModel.getAppOpenFrom()
    SetAppDefaultUtils.showSetDefaultSheet(
        sheetContext, fragmentManager, isDefault, filePath, "home", mimeTypeKey, configData,
        openFrom, GuideSetAppDefaultLauncher(this, 0),
        {}, {},
        GuideSetAppDefaultLauncher(this, 1)
    )
}
