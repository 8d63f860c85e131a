/*
 * Exposes, as the function reference instance, the builder that the no-internet sheet hands to its
 * base dialog to create its binding.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.network

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetNoInternetBinding

internal object NoInternetBottomSheetInflater {
    private fun inflate(
        layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): BottomSheetNoInternetBinding {
        // Always inflated unattached so that the root view itself is returned; a true flag
        // attaches it below, and a null container leaves it detached.
        val root: View = layoutInflater.inflate(R.layout.bottom_sheet_no_internet, container, false)

        if (attachToParent) {
            container?.addView(root)
        }

        return BottomSheetNoInternetBinding.bind(root)
    }

    val instance = ::inflate
}
