/*
 * Serves the success screen shown after a PDF is translated, filling in the hooks of its base
 * fragment with navigation, password locking and fixed tracking and ad keys. Every navigation
 * hands the current documentItem to the next activity under the "DOCUMENT_ITEM" extra. Most
 * actions close the host activity, either before or after starting the next screen, so the result
 * screen does not stay on the back stack.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.content.Intent
import com.app.logging.LoggerHolder
import com.app.pdf.isSupportedExtension
import com.ralrono.translation.HiltTranslateResultFragment
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslateResultFragment : HiltTranslateResultFragment() {
    override fun trackAndBack() {
        requireActivity().finish()
    }

    override fun handleShareMode() {
        val intent = Intent(requireActivity(), ShareActivity::class.java)
        intent.putExtra("DOCUMENT_ITEM", documentItem)
        startActivity(intent)
    }

    override val screenName = "translate_pdf_success"
    override val sourceScreen = "translate_pdf"
    override val openFile = "translate_pdf_open_file"
    override val openExitScreen = "translate_pdf_open_exit"

    override val trackingAction: String = "ft_tool_translate"
    override val nativeAdParam: String = "unlock_success_native"
    override val bannerAdParam: String = "translate_success_banner"
    override val toolbarTitle: String
        get() = getString(
            R.string.translate_pdf_success,
        )
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun protectPdfFile() {
        // The callback shows a loading message, asks the view model to lock documentItem with the
        // entered password and then returns true.
        showPasswordDialog { password ->
            loadingDialogManager.showLoading(context?.getString(R.string.setting_password_pdf), true)
            viewModel.lockPdfFile(documentItem, password)
            true
        }
    }

    override fun openPdfFile() {
        // The document is marked as recent and the host activity is finished first, so the user
        // leaves this screen even when no reader is started.
        documentViewModel.updateDocumentRecently(documentItem)
        requireActivity().finish()

        // A reader is opened only for supported extensions and only while a context is still
        // available.
        if (documentItem.isSupportedExtension()) {
            val context = context ?: return

            // Any failure to start the reader is sent to the error reporter instead of being
            // thrown.
            runCatching {
                Intent(context, MultipleInstancePdfReaderActivity::class.java).apply {
                    putExtra(
                        "DOCUMENT_ITEM",
                        documentItem
                    )
                    putExtra("sourceFrom", sourceScreen)
                    context.startActivity(this)
                }
            }.onFailure {
                LoggerHolder.ErrorReporter.logError(it)
            }
        }
    }

    override fun annotatePdfFile() {
        val context = requireContext()
        Intent(requireContext(), PdfReaderActivity::class.java).apply {
            putExtra("DOCUMENT_ITEM", documentItem)
            // Unlike openPdfFile, this starts the reader first with the after-open flag set to
            // true, then finishes the host activity.
            putExtra("ACTION_AFTER_OPEN_FILE_ARG", true)
            context.startActivity(this)
        }
        activity?.finish()
    }
}
