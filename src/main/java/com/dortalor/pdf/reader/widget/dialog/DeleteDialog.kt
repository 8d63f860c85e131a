/*
 * Asks the user to confirm a deletion, then deletes either the one document passed in the
 * arguments or every selected document held by the activity's DocumentViewModel. show builds the
 * dialog, storing the item in the arguments and the success callback in onDeleteSuccess.
 * onViewCreated reads the item back, sends a tracking event and wires the buttons. On delete, the
 * dialog closes first and the work goes through the injected DocumentActionUtils. Its success
 * callback calls onDeleteSuccess and, for a selection, also leaves select mode; failures are only
 * logged.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.core.os.BundleCompat
import com.dortalor.pdf.binding.DialogDeleteFileBinding
import com.app.dialog.HiltDeleteDialog
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeleteDialog : HiltDeleteDialog<DialogDeleteFileBinding>() {

    /**
     * Scoped to the activity, so it is the same instance the document list uses, and its selection
     * is what the delete covers.
     */
    private val viewModel: DocumentViewModel by activityViewModels()
    /**
     * Null means the selection path is used instead of single-item deletion.
     */
    private var documentItem: DocumentItem? = null
    var onDeleteSuccess: (() -> Unit)? = null

    @Inject
    lateinit var documentActionUtils: DocumentActionUtils

    override val cancelable: Boolean
        get() = false

    override fun onInflateView(inflater: LayoutInflater): DialogDeleteFileBinding =
        DialogDeleteFileBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns null when no item was stored or the arguments are missing, which routes the
        // delete to the selection path.
        documentItem = arguments?.let { BundleCompat.getParcelable(it, DOCUMENT_ITEM, DocumentItem::class.java) }

        collectInViewLifecycle(this, {
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                *arrayOf<Pair<String, String>>(
                    Pair("action_type", "dialog"),
                    Pair("action_name", "dialog_delete")
                )
            )
        })

        setClickAction(binding.cancelButton, true) {
            dismiss()
        }

        setClickAction(binding.deleteButton, true) {
            // Takes the selection snapshot before the dialog closes, so later list changes do not
            // alter what is deleted.
            val selectedDocs = viewModel.documentsDisplayState.value
            dismiss()
            // With an item, only that one document is deleted and the list's selection is left as
            // it is.
            documentItem?.let { documentItem ->
                documentActionUtils.deleteDocument(
                    arrayListOf(documentItem),
                    {
                        onDeleteSuccess?.invoke()
                    },
                    {
                        // A failed delete is only logged; the user gets no message and
                        // onDeleteSuccess is not called.
                        Log.d("devuser", "delete fail")
                    }
                )
            } ?: run {
                // No single document was passed: delete every selected one
                if (selectedDocs == null || selectedDocs.isNotEmpty()) {
                    // If nothing is selected, the dialog has already closed and nothing is
                    // deleted.
                    if (!selectedDocs!!.any { it.isSelected }) return@setClickAction
                    // Copies only the selected entries; for example, five documents with two
                    // selected yields a list of two.
                    val newList = arrayListOf<DocumentItem>().apply {
                        addAll(selectedDocs.filter { it.isSelected })
                    }
                    documentActionUtils.deleteDocument(
                        newList,
                        {
                            onDeleteSuccess?.invoke()
                            // Leaving select mode happens only after a successful delete, so a
                            // failure keeps the selection on screen.
                            viewModel.changeSelectMode(false)
                        },
                        {
                            Log.d("devuser", "delete fail")
                        }
                    )
                }
            }

        }
    }

    companion object{
        private const val DOCUMENT_ITEM = "DOCUMENT_ITEM"

        /**
         * A null documentItem deletes the documents selected in the list instead.
         */
        fun show(fm: FragmentManager, documentItem: DocumentItem?, onDeleteSuccess: () -> Unit) {
            DeleteDialog().apply {
                this.onDeleteSuccess = onDeleteSuccess
                arguments = bundleOf(DOCUMENT_ITEM to documentItem)
            }.show(fm, DeleteDialog::class.java.name)
        }
    }
}
