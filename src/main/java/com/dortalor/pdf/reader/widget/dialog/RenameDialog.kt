package com.dortalor.pdf.reader.widget.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.compat.getDocumentItemFromBundle
import com.dortalor.pdf.binding.RenameDialogBinding
import com.app.dialog.HiltRenameDialog
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import com.app.util.AnalyticsEvents
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RenameDialog : HiltRenameDialog<RenameDialogBinding>() {
    @Inject
    lateinit var documentActionUtils: DocumentActionUtils
    val pdfReaderViewModel by activityViewModels<PdfReaderViewModel>()
    val documentViewModel by activityViewModels<DocumentViewModel>()
    var onRenamed: ((DocumentItem) -> Unit)? = null

    override fun onInflateView(inflater: LayoutInflater): RenameDialogBinding =
        RenameDialogBinding.inflate(inflater)

    companion object {
        const val DOCUMENT_ITEM = "DOCUMENT_ITEM"
        const val FROM = "DOCUMENT_LIST"
        // Alias of FROM: both equal "DOCUMENT_LIST", used as the argument key and as its default
        // value.
        const val DOCUMENT_LIST = FROM
        const val READ_DOCUMENT = "READ_DOCUMENT"
        private const val CAN_NOT_IN_FILE_NAME = "/\\:*?\"<>|"

        /**
         * from is READ_DOCUMENT or DOCUMENT_LIST and picks which view model learns the new name.
         */
        fun show(
            fm: FragmentManager,
            documentItem: DocumentItem,
            from: String,
            onRenamed: ((DocumentItem) -> Unit)?
        ) {
            RenameDialog().apply {
                this.onRenamed = onRenamed
                arguments = bundleOf(DOCUMENT_ITEM to documentItem, DOCUMENT_LIST to from)
            }.show(fm, RenameDialog::class.java.name)
        }
    }

    /**
     * Runs on every resume, so it repeats each time the dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            "action_type" to "dialog",
            "action_name" to "dialog_rename"
        )
    }

    override val cancelable: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val documentItem = arguments?.let {
            // API 34+ reads the item via getDocumentItemFromBundle; older versions use
            // getParcelable under DOCUMENT_ITEM.
            if (Build.VERSION.SDK_INT > 33) {
                it.getDocumentItemFromBundle()
            } else {
                it.getParcelable<DocumentItem>(DOCUMENT_ITEM)
            }
        }
        // Without this argument `from` is "DOCUMENT_LIST", which selects the FROM branch below.
        val from = arguments?.getString(DOCUMENT_LIST) ?: DOCUMENT_LIST
        // With no item the input starts empty and Done never renames anything.
        if (documentItem != null) {
            binding.run {
                renameInput.setText(documentItem.name)
            }
        }
        binding.run {
            cancelButton.setClickAction(true) {
                dismiss()
            }
            // Only IME done is consumed, hiding the keyboard without submitting; other actions
            // fall through.
            renameInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.root.hideKeyboard()
                    true
                } else {
                    false
                }
            }
            renameInput.addTextChangedListener { }
            clearButton.setClickAction(true) {
                binding.renameInput.text?.clear()
            }
            doneButton.setClickAction(true) {

                // Trimmed, so whitespace-only input counts as empty and takes the failure branch.
                val fileName = binding.renameInput.text.toString().trim()
                if (fileName.isNotEmpty()) {
                    collectInViewLifecycle({
                        if (documentItem != null) {
                            documentActionUtils.renameFile(documentItem, fileName).collect {
                                // A failed rename leaves the dialog open with nothing updated.
                                val renamed = (it as? Result<*>)?.getOrNull() as? DocumentItem
                                if (renamed != null) {
                                    // The renamed copy carries the new name and path; the old
                                    // item is kept for the equality checks.
                                    val oldDocument = documentItem
                                    when (from) {
                                        READ_DOCUMENT -> {
                                            // Updates only when the reading file equals the
                                            // pre-rename item.
                                            if (pdfReaderViewModel.uiState.value.documentItem == oldDocument) {
                                                pdfReaderViewModel.renameDocument(renamed)
                                            }
                                        }

                                        FROM -> {
                                            // Updates only when the list holds an item equal to
                                            // the pre-rename one.
                                            if (documentViewModel.documentsDisplayState.value.any { it == oldDocument }) {
                                                documentViewModel.renameDocument(renamed)
                                            }
                                        }
                                    }
                                    // The view-model updates are launched, not awaited, so they
                                    // may still be running here.
                                    onRenamed?.invoke(renamed)
                                    dismiss()
                                }
                            }
                        }
                    })
                } else {
                    // Permission state is computed only to report this failed attempt.
                    val activity = requireActivity()
                    // All-files access on Android 11+, otherwise both legacy storage permissions
                    val isPermission = if (Build.VERSION.SDK_INT >= 30) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                    }

                    // Without an item this reports "unknown", "0kb" and 0 pages.
                    AnalyticsEvents.logReadFile(
                        documentItem?.extension ?: "unknown",
                        "view_option",
                        "rename",
                        isPermission,
                        "fail",
                        documentItem?.formatFileSizeKb() ?: "0kb",
                        documentItem?.getPageCount() ?: 0
                    )
                    showToast(getString(R.string.fill_the_name))
                }
            }
        }
    }

    /**
     * Shows the message inline in the dialog; once visible it stays visible.
     */
    fun showToast(msg: String) {
        binding.message.text = msg
        if (binding.message.visibility != View.VISIBLE) binding.message.visibility = View.VISIBLE
    }
}
