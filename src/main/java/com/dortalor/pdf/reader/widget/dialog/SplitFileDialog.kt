/*
 * A non-cancelable dialog that asks for a name for a split output file and prefills it with a
 * timestamped default. On view creation it logs a screen event, then setUp fills the input and
 * wires the buttons. Done passes the trimmed, non-empty name to onSplitFile and dismisses. Cancel
 * dismisses without calling it, and the keyboard's Done action only hides the keyboard.
 */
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
class SplitFileDialog : BaseDialogFragment<RenameDialogBinding>() {

    /**
     * Defaults to a no-op, so a caller must assign it before the user taps done or the chosen name
     * goes nowhere.
     */
    var onSplitFile: (fileName: String) -> Unit = { _ -> }
    override fun onInflateView(inflater: LayoutInflater) = RenameDialogBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle(this, {
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                Pair("action_type", "dialog"),
                Pair("action_name", "dialog_split_file")
            )
        })
        binding.setUp()
    }

    private fun generateFileName(): String {
        // Yields "PDFSplitted_" plus the date and time to the second in the default locale, so two
        // names made within the same second are identical.
        return "PDFSplitted_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )}"
    }

    private fun RenameDialogBinding.setUp() {
        renameInput.setText(generateFileName())
        cancelButton.setClickAction(true) { onCancelClick() }
        // Returning true consumes the Done action after hiding the keyboard; any other action
        // returns false and gets the default handling.
        renameInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    root.hideKeyboard()
                    true
                }

                else -> false
            }
        }
        renameInput.addTextChangedListener {}

        clearButton.setClickAction(true) { onClearClick() }
        doneButton.setClickAction(true) { onSplitClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    override val cancelable: Boolean
        get() = false

    private fun RenameDialogBinding.onClearClick() {
        renameInput.text?.clear()
    }

    private fun RenameDialogBinding.onSplitClick() {
        // Trimming means whitespace-only input becomes empty, so the dialog stays open and
        // onSplitFile is not called; "  a b " is passed on as "a b".
        val inputText = renameInput.text.toString().trim()
        if (inputText.isNotEmpty()) {
            onSplitFile.invoke(inputText)
            dismiss()
        }
    }

    companion object

}
