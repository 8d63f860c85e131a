package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.ralrono.adcallbacks.BaseDialogFragment
import com.dortalor.pdf.reader.databinding.DialogGoToPageBinding
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

class GoToPageDialog : BaseDialogFragment<DialogGoToPageBinding>() {

    var onGoToPage: ((pageNumber: Int) -> Unit)? = null

    /**
     * The total number of pages in the document, read from the arguments.
     */
    var pageCount = 0

    override val cancelable: Boolean
        get() = false

    /**
     * Inflates the dialog's view.
     */
    override fun onInflateView(inflater: LayoutInflater) =
        DialogGoToPageBinding.inflate(inflater)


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
                Pair("action_name", "dialog_go_to_page")
            )
        })
        binding.setupViews()
    }

    /**
     * Sets up the view bindings and listeners.
     */
    private fun DialogGoToPageBinding.setupViews() {
        pageCount = arguments?.getInt("PAGE_COUNT") ?: 0
        pageInput.addTextChangedListener {
            evolveTransactionButtonState()
        }
        btnClear.setClickAction(true) { pageInput.text?.clear() }
        btnDone.setClickAction(true) {
            val page = pageInput.text.toString().toIntOrNull() ?: return@setClickAction
            onGoToPage?.invoke(page)
            dismiss()
        }
        showPageWarning(pageCount)
        btnCancel.setClickAction(true) { dismiss() }
    }

    /**
     * Shows the page number hint and a warning message indicating the maximum page number.
     *
     * @param pageCount The total number of pages in the document.
     */
    fun showPageWarning(pageCount: Int) {
        binding.pageInput.hint = getString(R.string.enter_page_number, pageCount)
        val message = getString(R.string.number_page_warning, pageCount)
        binding.maxPageWarning.text = message
    }

    private fun DialogGoToPageBinding.evolveTransactionButtonState() {
        val input = pageInput.text.toString()
            .toIntOrNull()
        btnDone.isEnabled = input != null
        maxPageWarning.isEnabled = input != null
    }

    companion object {
        var instance: GoToPageDialog? = null
    }

}
