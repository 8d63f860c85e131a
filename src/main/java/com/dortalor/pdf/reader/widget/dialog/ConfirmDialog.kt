/*
 * Shows a non-cancelable yes/no dialog on the delete-file layout, with title and message texts and
 * both button callbacks passed in the constructor. The view gets its texts in onViewCreated, and
 * each button runs its callback and then closes the dialog. A copy restored from saved state
 * closes itself at once in onCreate, so only a freshly built instance ever shows.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dortalor.pdf.binding.DialogDeleteFileBinding
import com.app.dialog.HiltConfirmDialogBase
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDialog(
    // The defaults give the no-argument constructor the framework uses to recreate the dialog.
    private val titleResId: Int = R.string.ok,
    private val messageResId: Int = R.string.ok,
    private val onCancelClick: () -> Unit = {},
    private val onConfirmClick: () -> Unit = {}
) : HiltConfirmDialogBase<DialogDeleteFileBinding>() {

    // Always false, so this dialog is marked as not cancelable.
    override val cancelable: Boolean
        get() = false

    override fun onInflateView(inflater: LayoutInflater): DialogDeleteFileBinding {
        return DialogDeleteFileBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework, the dialog has lost its texts and callbacks, so it closes;
        // the host's action asks again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text =
            getString(titleResId)
        binding.description.text =
            getString(messageResId)
        // The confirm button shows the ok text whatever the title and message are, overriding the
        // layout's default delete wording.
        binding.deleteButton.text =
            getString(R.string.ok)
        // The callback runs before dismiss, so the host acts while the dialog is still on screen.
        setClickAction(binding.cancelButton, true) {
            onCancelClick()
            dismiss()
        }
        setClickAction(binding.deleteButton, true) {
            onConfirmClick()
            dismiss()
        }
    }

    companion object
}
