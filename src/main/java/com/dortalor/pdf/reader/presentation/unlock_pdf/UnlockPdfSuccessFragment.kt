/*
 * Configures the shared success screen for the unlock tool. It supplies the base fragment's
 * analytics screen and event names, ad placement keys and localized toolbar title, then changes
 * which action buttons are shown.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf

import android.view.View
import com.ralrono.unlockpdf.UnlockPdfSuccessFragmentBase
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnlockPdfSuccessFragment : UnlockPdfSuccessFragmentBase() {
    override val screenName: String
        get() = "unlock_pdf_success_screen"
    override val sourceScreen: String
        get() = "unlock_pdf"
    override val openFile: String
        get() = "unlock_pdf_open_file"
    override val openExitScreen: String
        get() = "unlock_pdf_open_exit"
    override val trackingAction: String
        get() = "ft_tool_unlock"
    override val toolbarTitle: String
        get() = getString(R.string.unlock_pdf_success)
    override val bannerAdParam: String
        get() = "unlock_success_banner"
    override val nativeAdParam: String
        get() = "unlock_success_native"

    /**
     * SOURCE_FROM and UNLOCK hold the same key and value that UnlockPdfActivity puts in the
     * navigation bundle.
     */
    companion object {
        const val SOURCE_FROM = "source_from"
        const val TRANSLATE = "translate"
        const val UNLOCK = "unlock"
    }

    override fun setupViews() {
        // The base setup runs first, so the visibility changes below are applied after it and take
        // precedence over whatever it set.
        super.setupViews()
        val btnProtect = binding.btnProtect
        // Visibility is written only when it differs, which avoids a redundant set when the button
        // is already in the wanted state.
        if (btnProtect.visibility != View.GONE) {
            btnProtect.visibility = View.GONE
        }
        val btnPrint = binding.btnPrint
        if (btnPrint.visibility != View.VISIBLE) {
            btnPrint.visibility = View.VISIBLE
        }
    }
}
