/*
 * Non-cancelable dialog that asks for the name of a merged PDF. It sends an analytics event,
 * pre-fills a "PDFMerged_" plus yyyyMMdd_HHmmss name, and offers cancel, clear and done buttons.
 * Done trims the text. If anything remains, it passes the name to onMergeFile and dismisses.
 * Otherwise an inline message asks for a name, and any later edit hides that message again.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dortalor.pdf.binding.RenameDialogBinding
import com.app.dialog.HiltMergeFileDialog
import androidx.core.widget.doOnTextChanged
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class MergeFileDialog : HiltMergeFileDialog<RenameDialogBinding>() {
    /**
     * The default does nothing, so if no caller assigns it, Done only dismisses.
     */
    var onMergeFile : (String) -> Unit = {}
    override val cancelable = false

    override fun onInflateView(inflater: LayoutInflater): RenameDialogBinding {
        return RenameDialogBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectInViewLifecycle({
            AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_merge_file"))
        })

        binding.renameInput.setText(generateFileName())

        binding.cancelButton.setClickAction(true) {
            dismiss()
        }

        // The keyboard's Done action only hides the keyboard and never submits; returning true
        // consumes it, while other actions return false and keep their default handling.
        binding.renameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.root.hideKeyboard()
                true
            } else {
                false
            }
        }
        binding.renameInput.doOnTextChanged { _, _, _, _ ->
            if (binding.message.visibility == View.VISIBLE) binding.message.visibility = View.GONE
        }

        binding.clearButton.setClickAction(true) {
            binding.renameInput.text?.clear()
        }

        binding.doneButton.setClickAction(true) {
            // Whitespace-only input counts as empty: "  " trims to "" and is rejected, while " a "
            // is passed on as "a".
            val newName = binding.renameInput.text.toString().trim()
            if (newName.isNotEmpty()) {
                onMergeFile.invoke(newName)
                dismiss()
            } else {
                showToast(getString(R.string.fill_the_name))
            }
        }
    }

    private fun generateFileName(): String {
        return "PDFMerged_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    }

    /**
     * Writes msg into the inline message view rather than a toast; it stays visible until the next
     * text change hides it.
     */
    private fun showToast(msg: String) {
        binding.message.text = msg
        if (binding.message.visibility != View.VISIBLE) {
            binding.message.visibility = View.VISIBLE
        }
    }

    companion object
}
