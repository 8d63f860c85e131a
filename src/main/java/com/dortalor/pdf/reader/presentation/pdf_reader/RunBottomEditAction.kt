/*
 * Starts the add-image annotation screen from the bottom edit action, but only when a remote
 * config flag allows it.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.Intent
import com.app.ads2.AdLogger
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity

internal suspend fun PdfReaderFragment.runBottomEditAction() {
    val enableFunctionEdit = AdLogger.getRemoteConfigData()
        .get("enable_function_edit")
        ?.getBoolean() == true

    // A missing key or null value yields false here, so the toast shows instead.
    if (!enableFunctionEdit) {
        showToast(getString(R.string.this_feature_is_coming_soon))
        return
    }

    // Clears any selection first; if the controller or launcher is null, that step is skipped
    // silently.
    pdfReaderController?.clearSelection()
    activityLauncherAddImageAnnot?.launch(Intent(requireContext(), AddImageAnnotActivity::class.java))
}
