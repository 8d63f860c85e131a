/*
 * Asks for the password of a protected document and reports whether it opened it. newInstance
 * stores the document in the arguments and keeps both callbacks as plain fields, and onViewCreated
 * reads the document back, shows its name and wires the buttons. A submit passes the typed text to
 * DialogPasswordViewModel, whose events come back through eventFlow into handleEvent.
 * CheckPasswordSuccess hands the unlocked document to onAllPasswordUnLock and closes the dialog,
 * while PasswordWrong shakes the input and shows the error text. The callbacks are not restored
 * after recreation, so they must be set through newInstance before the dialog is shown.
 */
package com.dortalor.pdf.reader.presentation.print

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dortalor.pdf.reader.databinding.DialogEnterPasswordPrintBinding
import com.core.locale.ApiCompat
import com.ralrono.print.CheckPasswordSuccess
import com.ralrono.print.HiltPasswordFragmentBase
import com.ralrono.print.PasswordWrong
import com.ralrono.print.PrintAction
import com.app.utils.shake
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogEnterPasswordPrint :
    HiltPasswordFragmentBase<DialogEnterPasswordPrintBinding>() {
    override val cancelable: Boolean
        get() = false

    private val viewModels by viewModels<DialogPasswordViewModel>()

    /**
     * Receives the copy of the document that carries the accepted password, and is called before
     * the dialog is dismissed.
     */
    var onAllPasswordUnLock: ((DocumentItem) -> Unit)? = null
    /**
     * Stays null when the dialog is built by newInstanceWithoutCancel, and then the cancel button
     * only closes the dialog.
     */
    var onCancel: (() -> Unit)? = null

    override fun onInflateView(inflater: LayoutInflater) =
        DialogEnterPasswordPrintBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after recreation, the dialog has lost its callbacks, so it closes; the password
        // is asked again when the file is picked or opened again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }


    fun handleEvent(event: PrintAction) {
        when (event) {
            is CheckPasswordSuccess -> {
                // Uses the item from the event rather than the argument, because only the event's
                // copy holds the password.
                onAllPasswordUnLock?.invoke(event.documentItem)
                dismiss()

            }

            is PasswordWrong -> {
                binding.passwordInput.shake()

                // Nothing in this class hides the error text again, so after the first wrong
                // password later attempts only shake the input.
                if (binding.errorText.isVisible.not()) {
                    binding.errorText.isVisible = true
                }
            }
        }
    }

    private fun togglePasswordVisibility(view: View) {
        // The when matches the two shared singleton instances by equality, so any other
        // transformation method matches neither branch and the tap changes nothing.
        when (binding.passwordInput.transformationMethod) {
            PasswordTransformationMethod.getInstance() -> {
                binding.passwordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // The open eye means the password is now shown as plain text.
                binding.eyeToggle.setImageResource(R.drawable.ic_eye_open)
            }

            HideReturnsTransformationMethod.getInstance() -> {
                binding.passwordInput.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.eyeToggle.setImageResource(R.drawable.ic_eye_off)
            }
        }
    }

    private fun submitPassword(documentItem: DocumentItem?, view: View) {
        // The text is read at tap time, and the result comes back later as an event to
        // handleEvent, not as a return value.
        viewModels.checkPasswordFile(
            documentItem,
            binding.passwordInput.text.toString()
        )
    }

    private fun onCancelClick(view: View) {
        // The dialog is dismissed before the caller is told, so the callback runs after the
        // dismiss request.
        dismiss()
        onCancel?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen event through the same lifecycle-bound helper that collects the view
        // model events.
        collectInViewLifecycle({
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to "dialog_enter_password",
            )
        })
        binding.cancelButton.setOnClickListener(::onCancelClick)


        // Reads the item under the key DOCUMENT_ITEM that newInstance writes. Above API 33 the
        // read goes through ApiCompat, and older versions use the untyped getParcelable. With no
        // arguments the item is null, the message gets a null name and every check ends in
        // PasswordWrong.
        val documentItem = arguments?.let {
            if (Build.VERSION.SDK_INT > 33) {
                ApiCompat.getDocumentItem(it) as DocumentItem?
            } else {
                it.getParcelable<DocumentItem>("DOCUMENT_ITEM")
            }
        }

        binding.messageText.text =
            getString(R.string.protected_document_message, documentItem?.name)

        // Routes every PrintAction from the view model to handleEvent.
        collectInViewLifecycle({
            viewModels.eventFlow.collect(::handleEvent)
        })

        binding.submitButton.setClickAction(true, { view ->
            submitPassword(documentItem, view)
        })

        binding.eyeToggle.setClickAction(true, { view ->
            togglePasswordVisibility(view)
        })
    }

    companion object {
        /**
         * documentItem is stored in the arguments under DOCUMENT_ITEM; both callbacks are set as
         * plain fields.
         */
        fun newInstance(
            documentItem: DocumentItem,
            onAllPasswordUnLock: ((DocumentItem) -> Unit)?,
            onCancel: (() -> Unit)?,
        ): DialogEnterPasswordPrint = DialogEnterPasswordPrint().apply {
            arguments = Bundle().apply { putParcelable("DOCUMENT_ITEM", documentItem) }
            this.onAllPasswordUnLock = onAllPasswordUnLock
            this.onCancel = onCancel
        }

        /**
         * Same as newInstance with onCancel set to null.
         */
        fun newInstanceWithoutCancel(
            documentItem: DocumentItem,
            onAllPasswordUnLock: ((DocumentItem) -> Unit)?,
        ): DialogEnterPasswordPrint = newInstance(documentItem, onAllPasswordUnLock, null)
    }
}
