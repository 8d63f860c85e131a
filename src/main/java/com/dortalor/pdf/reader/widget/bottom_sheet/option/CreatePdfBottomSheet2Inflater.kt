/*
 * Exposes, as the function reference instance, the builder that CreatePdfBottomSheet2 passes to
 * its base dialog to create its binding.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetCreatePdf2Binding

internal object CreatePdfBottomSheet2Inflater {
    private fun inflate(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): BottomSheetCreatePdf2Binding {
        // Inflated unattached so that the root itself is returned; it is attached below only when
        // asked and when a container exists.
        val root = layoutInflater.inflate(R.layout.bottom_sheet_create_pdf_2, container, false)

        if (attachToParent) {
            container?.addView(root)
        }

        return BottomSheetCreatePdf2Binding.bind(root)
    }

    val instance = ::inflate
}
