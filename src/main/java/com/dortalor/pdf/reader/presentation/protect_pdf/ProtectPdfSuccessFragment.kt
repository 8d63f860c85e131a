/*
 * Reuses the merge success screen for protected files, replacing its ad placement keys, analytics
 * names and toolbar title with lock-specific ones. After the base views are set up, it hides the
 * protect button and shows the print button, because the file has already been protected.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf

import android.view.View
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment

class ProtectPdfSuccessFragment : MergeFileSuccessFragment() {
    /**
     * These strings are keys and names passed to the base screen, so changing one affects which ad
     * placement or tracking entry it uses.
     */
    override val nativeAdParam  = "lock_success_native"
    override val bannerAdParam  = "lock_success_banner"
    override val openExitScreen get() = "protect_pdf_open_exit"
    override val openFile       get() = "protect_pdf_open_file"
    override val screenName     get() = "protect_pdf_success_screen"
    override val sourceScreen   get() = "protect_pdf"
    override val trackingAction = "ft_tool_lock"
    override val toolbarTitle get() = getString(R.string.protected_file_successfully)

    override fun setupViews() {
        super.setupViews()
        // Visibility is written only when it differs, which gives the same end state as setting it
        // unconditionally.
        if (binding.btnProtect.visibility != View.GONE) {
            binding.btnProtect.visibility = View.GONE
        }
        if (binding.btnPrint.visibility != View.VISIBLE) {
            binding.btnPrint.visibility = View.VISIBLE
        }
    }
}
