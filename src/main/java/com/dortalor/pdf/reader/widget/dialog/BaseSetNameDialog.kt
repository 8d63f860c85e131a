/*
 * Provides a shared name-entry dialog on the rename layout. Subclasses supply the starting text, a
 * validation rule, a title and a tracking event, and the host gets the result through onClickDone.
 * When the view is created, the dialog sends tracking, fills the input, then wires cancel,
 * keyboard done, live validation, clear and done. Each text change runs checkValidFile and shows
 * or hides its message. Done either passes the trimmed name to onClickDone and closes, or shows a
 * fill-the-name prompt in the same message view.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.dortalor.pdf.binding.RenameDialogBinding
import com.app.dialog.HiltSetNameDialogBase
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseSetNameDialog : HiltSetNameDialogBase<RenameDialogBinding>() {

    /**
     * Set by the host before showing; a null value means done still closes the dialog but the name
     * goes nowhere.
     */
    var onClickDone: ((String) -> Unit)? = null

    override fun onInflateView(inflater: LayoutInflater): RenameDialogBinding =
        RenameDialogBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectInViewLifecycle(
            this,
            { sendTracking() }
        )

        // Prefills the input from the subclass before any listener is attached, so this text is
        // not validated until the user edits it.
        binding.renameInput.setText(initFileName())
        setClickAction(binding.cancelButton, true) {
            dismiss()
        }
        // Only the keyboard's done action is consumed, and it just hides the keyboard rather than
        // submitting; other actions return false and keep their default handling.
        binding.renameInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.root.hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Blank text hides the message; otherwise a non-null result from checkValidFile is shown
        // as the error and a null result hides it.
        binding.renameInput.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            if (text.isNullOrBlank().not()) {
                checkValidFile(text.toString())?.let {
                    binding.message.text = it
                    if (binding.message.isVisible.not()) {
                        binding.message.isVisible = true
                    }
                } ?: run {
                    binding.message.isVisible = false
                }
            } else {
                binding.message.isVisible = false
            }
        })
        setClickAction(binding.clearButton, true) {
            binding.renameInput.text?.clear()
        }

        setClickAction(binding.doneButton, true) {
            // Trimming means "  report " is passed on as "report", and input of only spaces counts
            // as empty.
            binding.renameInput.text.toString().trim().let { newName ->
                if (newName.isNotEmpty()) {
                    onClickDone?.invoke(newName)
                    dismiss()
                } else {
                    showToast(getString(R.string.fill_the_name))
                }
            }
        }
    }

    abstract fun sendTracking()

    abstract fun initFileName(): String

    /**
     * The default accepts every name; subclasses override it to return an error text for names
     * they reject.
     */
    open fun checkValidFile(fileName: String): String? {
        return null
    }

    abstract fun title(): String

    /**
     * Shows msg in the inline message view, not as a system toast, so a later text change can
     * replace or hide it.
     */
    private fun showToast(msg: String) {
        binding.message.text = msg
        if (binding.message.isVisible.not()) {
            binding.message.isVisible = true
        }
    }
}
