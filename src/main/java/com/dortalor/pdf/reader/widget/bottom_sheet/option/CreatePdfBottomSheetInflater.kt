/*
 * Exposes, as the function reference instance, the builder that CreatePdfBottomSheet gives its
 * base dialog to produce its binding.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetCreatePdfBinding

internal object CreatePdfBottomSheetInflater {
    private fun inflate(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): BottomSheetCreatePdfBinding {
        // Inflated without attaching so that the root view comes back directly; the flag below
        // decides attachment, and a null container skips it.
        val root = layoutInflater.inflate(R.layout.bottom_sheet_create_pdf, container, false)

        if (attachToParent) {
            container?.addView(root)
        }

        return BottomSheetCreatePdfBinding.bind(root)
    }

    val instance = ::inflate
}
