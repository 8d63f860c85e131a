package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.binding.DialogDeleteFileBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.adcallbacks.BaseDialogFragment
import kotlinx.coroutines.launch

/**
 * Asks before the shown documents leave the recent list, or the favourite list when the TYPE
 * argument is "FAVORITE". Remove dismisses and then runs onSuccess; Cancel only dismisses.
 */
class RemoveDialog : BaseDialogFragment<DialogDeleteFileBinding>() {
    var onSuccess: (() -> Unit)? = null

    override fun onInflateView(inflater: LayoutInflater): DialogDeleteFileBinding =
        DialogDeleteFileBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch { removeDialogScreenActive() }
        val isFavorite = arguments?.getString("TYPE") == "FAVORITE"
        binding.title.setText(if (isFavorite) R.string.remove_favorite_title else R.string.remove_recent_title)
        binding.description.setText(if (isFavorite) R.string.remove_favorite_desc else R.string.remove_recent_desc)
        binding.deleteButton.setText(R.string.remove)
        setClickAction(binding.cancelButton, true) { dismiss() }
        setClickAction(binding.deleteButton, true) {
            dismiss()
            onSuccess?.invoke()
        }
    }
}
