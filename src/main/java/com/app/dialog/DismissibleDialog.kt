package com.app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * The app's error dialog: a title, a message and an OK button. OK runs onAction; closing the
 * dialog in any way runs onDismiss and listener. The screens name the same settings differently
 * (titleRes/titleResId, messageRes/subtitleResId, onDismiss/onClose/onDismissAction).
 */
class DismissibleDialog : DialogFragment() {

    @StringRes
    var titleResId: Int = R.string.error

    @StringRes
    var subtitleResId: Int = R.string.error_unknown

    var titleRes: Int
        get() = titleResId
        set(value) {
            titleResId = value
        }

    var messageRes: Int
        get() = subtitleResId
        set(value) {
            subtitleResId = value
        }

    @JvmField
    var onAction: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    var onClose: (() -> Unit)?
        get() = onDismiss
        set(value) {
            onDismiss = value
        }

    var onDismissAction: (() -> Unit)?
        get() = onDismiss
        set(value) {
            onDismiss = value
        }

    /**
     * Also run when the dialog closes, after onDismiss.
     */
    var listener: (() -> Any?)? = null

    /**
     * Window size in pixels (or a LayoutParams constant such as -1); 0 keeps the default.
     */
    var dialogWidth: Int = 0
    var dialogHeight: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleResId)
            .setMessage(subtitleResId)
            .setPositiveButton(R.string.ok) { _, _ -> onAction?.invoke() }
            .create()

    override fun onStart() {
        super.onStart()
        if (dialogWidth != 0 && dialogHeight != 0) {
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
        listener?.invoke()
    }
}
