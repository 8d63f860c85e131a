/*
 * Non-cancelable password prompt configured through public fields, usually via the companion show
 * helpers, before it is shown. On view creation it sends an analytics event picked by the title
 * resource, fills the title and description, and wires the eye, cancel and OK buttons. OK hands
 * the typed text to onPassWordInput. False keeps the dialog open and reveals the failure line so
 * the user can retry. True, or no validator, calls onPasswordValid and then dismisses.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.dortalor.pdf.reader.databinding.DialogPasswordBinding
import com.app.dialog.HiltPasswordDialog
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordDialog : HiltPasswordDialog<DialogPasswordBinding>() {
    @JvmField
    @StringRes
    var titleResId: Int? = null

    @JvmField
    var onPasswordValid: ((String) -> Unit)? = null

    /**
     * Read from the DOCUMENT_ITEM argument when a caller supplies one; neither show helper below
     * sets arguments.
     */
    private var documentItem: DocumentItem? = null

    @JvmField
    var onCanceled: (() -> Unit)? = null

    /**
     * Returns whether a password is accepted; when null, every password is accepted.
     */
    @JvmField
    var onPassWordInput: ((String) -> Boolean)? = null

    @JvmField
    @StringRes
    var failResId: Int? = null

    /**
     * When null, the description is built from protected_document_message with fileName.
     */
    @JvmField
    @StringRes
    var desResId: Int? = null

    @JvmField
    var fileName: String? = null

    override val cancelable: Boolean = false

    override fun onInflateView(inflater: LayoutInflater): DialogPasswordBinding {
        val binding: DialogPasswordBinding = DialogPasswordBinding.inflate(inflater, null, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event name by title: set_password gives dialog_set_password, enter_password gives
        // dialog_enter_password, and anything else, null included, gives dialog_password.
        when (titleResId) {
            R.string.set_password -> {
                AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_set_password"))
            }
            R.string.enter_password -> {
                AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_enter_password"))
            }
            else -> {
                AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_password"))
            }
        }
        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // untyped one.
        documentItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(DOCUMENT_ITEM, DocumentItem::class.java)
        } else {
            arguments?.getParcelable(DOCUMENT_ITEM)
        }
        with(binding) {
            // A null titleResId keeps whatever title the layout defines.
            titleResId?.let {
                binding.title.text = getString(it)
            }
            desResId?.let {
                desc.text = getString(it)
            } ?: run {
                desc.text = getString(R.string.protected_document_message, fileName)
            }

            binding.btnEye.setClickAction(true) {
                changeShowPasswordMethod(edtPassword, btnEye)
            }

            // Dismisses before calling onCanceled, the reverse of OK, which calls onPasswordValid
            // first.
            binding.btnCancel.setClickAction(true) {
                dismiss()
                onCanceled?.invoke()
            }

            binding.btnOk.setClickAction(true) {
                val password = binding.edtPassword.text.toString()
                val checkResult = onPassWordInput?.invoke(password) ?: true
                if (!checkResult) {
                    // A null failResId leaves the failure line's text as the layout set it; the
                    // line is shown either way.
                    failResId?.let {
                        binding.pwFail.text = getString(it)
                    }
                    if (binding.pwFail.visibility != View.VISIBLE) {
                        binding.pwFail.visibility = View.VISIBLE
                    }
                    // Leaves only the click lambda, so the dialog stays open with the entered text
                    // for another try.
                    return@setClickAction
                }
                onPasswordValid?.invoke(password)
                dismiss()
            }
        }
    }

    private var currentCursorSelection = 0;
    /**
     * Toggles between masked and plain text by comparing the current method with the two framework
     * singletons; any other method, such as none, leaves the field and icon unchanged. The
     * selection start is saved and restored around the switch so the caret stays where it was.
     */
    private fun changeShowPasswordMethod(edPass: EditText, ivEye: ImageView) {
        val selectionStart = edPass.selectionStart
        val cur = edPass.transformationMethod
        if (cur == HideReturnsTransformationMethod.getInstance()) {
            edPass.transformationMethod = PasswordTransformationMethod.getInstance()
            ivEye.setImageResource(R.drawable.ic_eye_off)
        } else if (cur == PasswordTransformationMethod.getInstance()) {
            edPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivEye.setImageResource(R.drawable.ic_eye_open)
        }
        edPass.setSelection(selectionStart)
    }
    companion object {
        private const val DOCUMENT_ITEM = "DOCUMENT_ITEM"

        /**
         * Shows the dialog for fileName. onFinish checks each entered password: false keeps the
         * dialog open with cancelField shown, true closes it and hands the password to
         * onPasswordValid. Cancel closes it and calls onCancel.
         */
        fun show(
            fm: FragmentManager,
            title: String,
            @StringRes header: Int = R.string.enter_password,
            @StringRes msg: Int? = null,
            @StringRes cancelField: Int? = null,
            onFinish: (String) -> Boolean,
            onPasswordValid: ((String) -> Unit)? = null,
            onCancel: () -> Unit = {},
        ) {
            // Fields are assigned before show, so they are set when onViewCreated reads them; the
            // class name serves as the fragment tag.
            PasswordDialog().apply {
                fileName = title
                titleResId = header
                desResId = msg
                failResId = cancelField
                onPassWordInput = onFinish
                this.onPasswordValid = onPasswordValid
                onCanceled = onCancel
            }.show(fm, PasswordDialog::class.java.name)
        }

        /**
         * The enter-password dialog of a locked file: onCheckPassword tells whether a password
         * opens it, onPasswordCorrect receives the one that did.
         */
        fun showPasswordDialog(
            fragmentManager: FragmentManager,
            fileName: String,
            onCheckPassword: (String) -> Boolean,
            onPasswordCorrect: ((String) -> Unit)? = null,
            onDismiss: () -> Unit = {},
        ) {
            // Fixes the header to enter_password, leaves the description to the fileName-based
            // default, and uses password_is_incorrect as the failure text.
            show(
                fragmentManager,
                fileName,
                R.string.enter_password,
                null,
                R.string.password_is_incorrect,
                onCheckPassword,
                onPasswordCorrect,
                onDismiss
            )
        }
    }
}
