package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import com.ralrono.adcallbacks.BaseDialogFragment
import com.dortalor.pdf.binding.RenameDialogBinding
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class SaveScanFileDialog : BaseDialogFragment<RenameDialogBinding>() {

    var onSaveFile: (fileName: String) -> Unit = { _ -> }

    override val cancelable: Boolean
        get() = false

    /**
     * Inflates the dialog's view.
     */
    override fun onInflateView(inflater: LayoutInflater) = RenameDialogBinding.inflate(inflater)

    /**
     * Initializes the dialog's view components and sets up the necessary listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle(this, {
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                Pair("action_type", "dialog"),
                Pair("action_name", "dialog_save_scan")
            )
        })
        binding.renameInput.setText(generateFileName())
        binding.setupViews()
    }

    /**
     * Generates a default file name based on the current date and time.
     *
     * @return The default file name.
     */
    private fun generateFileName(): String {
        return "PDF_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )}"
    }

    /**
     * Sets up the view bindings and listeners.
     */
    private fun RenameDialogBinding.setupViews() {
        cancelButton.setClickAction(true) { onCancelClick() }
        renameInput.setOnEditorActionListener { _, actionId, _-> onEditorAction(actionId) }
        renameInput.addTextChangedListener {}
        clearButton.setClickAction(true) { onClearClick() }
        doneButton.setClickAction(true) { onSaveClick() }
    }

    /**
     * Handles the click event for the cancel button.
     */
    private fun onCancelClick() {
        AnalyticsTracker.trackEvent(
            "ft_scanner",
            true,
            Pair("action_type", "action"),
            Pair("action_name", "cancel")
        )
        dismiss()
    }

    /**
     * Handles the click event for the clear button. Clears the input field.
     */
    private fun RenameDialogBinding.onClearClick() {
        renameInput.text?.clear()
    }

    /**
     * Handles the save button click event. Validates and processes the input text.
     */
    private fun RenameDialogBinding.onSaveClick() {
        val inputText = renameInput.text.toString().trim()
        if (inputText.isNotEmpty()) {
            onSaveFile.invoke(inputText)
            dismiss()
        }
    }

    /**
     * Handles the editor action event. Hides the keyboard when the done button is pressed.
     */
    private fun RenameDialogBinding.onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            root.hideKeyboard()
            return true
        }
        return false
    }

    companion object

}
