/*
 * Shows a non-cancelable confirmation dialog for leaving a merge and runs a caller callback when
 * the user confirms. showQuitMergingDialog packs the title, description, quit label and tracking
 * name into the arguments bundle and stores the callback on the instance. onViewCreated reads
 * those arguments back, logs a screen_active event and fills the views. Cancel only dismisses,
 * while quit dismisses and then calls the stored callback.
 */
package com.dortalor.pdf.reader.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dortalor.pdf.reader.databinding.DialogQuitBinding
import com.app.dialog.HiltQuitMergingDialog
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuitMergingDialog : HiltQuitMergingDialog<DialogQuitBinding>() {
    /**
     * Callback run by the quit button; it is held on this instance rather than in the arguments
     * bundle, so it stays null unless assigned after construction.
     */
    var onDeleteSuccess: (() -> Unit)? = null

    companion object {
        private const val TAG = "QuitMergingDialog"
        private const val TITLE_TEXT = "TITLE_TEXT"
        private const val DES_TEXT = "DES_TEXT"
        private const val QUIT_TEXT = "QUIT_TEXT"
        private const val TRACKING_NAME = "TRACKING_NAME"

        /**
         * Shows the quit confirmation with its texts (an empty desc or quit label keeps the
         * layout's) and returns it; onQuitMerge runs after the quit button dismissed it.
         */
        fun showQuitMergingDialog(
            fragmentManager: FragmentManager,
            title: String?,
            desc: String? = "",
            quitText: String = "",
            trackingName: String? = null,
            onQuitMerge: () -> Unit
        ): QuitMergingDialog {
            val dialog = QuitMergingDialog()
            dialog.arguments = bundleOf(
                TITLE_TEXT to title,
                DES_TEXT to desc,
                QUIT_TEXT to quitText,
                TRACKING_NAME to trackingName
            )
            dialog.onDeleteSuccess = onQuitMerge
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }


    override fun onInflateView(inflater: LayoutInflater): DialogQuitBinding {
        return DialogQuitBinding.inflate(inflater)
    }

    override val cancelable: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectInViewLifecycle({
            // A tracking name the caller leaves null is stored as null, so getString returns null
            // and the event falls back to dialog_quit_merging.
            val trackingName = arguments?.getString(TRACKING_NAME) ?: "dialog_quit_merging"
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to trackingName
            )
        })

        // The title is always written, so a null title shows as empty text. Desc and quit keep the
        // layout's text when they are empty, as with the default desc of "".
        val title = arguments?.getString(TITLE_TEXT) ?: ""
        val desc = arguments?.getString(DES_TEXT) ?: ""
        val quitTxt = arguments?.getString(QUIT_TEXT) ?: ""

        binding.run {
            this.title.text = title
            if (desc.isNotEmpty()) {
                this.desc.text = desc
            }
            if (quitTxt.isNotEmpty()) {
                this.btnQuit.text = quitTxt
            }
        }

        binding.btnCancel.setClickAction(true) { _ ->
            dismiss()
        }
        binding.btnQuit.setClickAction(true) { _ ->
            dismiss()
            // Dismiss comes first, so the callback runs after the dialog has been closed.
            onDeleteSuccess?.invoke()
        }
    }

}
