/*
 * Shows a dialog with cancel and download buttons. Each button closes the dialog and then runs its
 * own optional callback. The dialog can only be closed through these buttons, not by the back key
 * or a tap outside it.
 */
package com.ralrono.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralrono.adcallbacks.BaseDialogFragment
import com.dortalor.pdf.reader.databinding.DialogFontAssetsDownloadBinding
import com.dortalor.global.ui.setClickAction

class FontDownloadDialog(private val onCancel: (() -> Unit)? = null, private val onDownload: (() -> Unit)? = null):
    BaseDialogFragment<DialogFontAssetsDownloadBinding>() {
    override fun onInflateView(inflater: LayoutInflater): DialogFontAssetsDownloadBinding {
        return  DialogFontAssetsDownloadBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag, the user could leave the dialog without either callback running.
        isCancelable = false
        binding.btCancel.setClickAction(true) {
            // Dismissing first means the callback runs after the dialog has closed. If the
            // callback is null, the button only closes the dialog.
            dismiss()
            onCancel?.invoke()
        }
        binding.btDownload.setClickAction(true) {
            dismiss()
            onDownload?.invoke()
        }
    }

    override val cancelable get() = false
}
