/*
 * Cancelable dialog warning that a file is not saved. Once its view exists, it sends an analytics
 * event and wires two buttons. Each button runs its optional callback and then dismisses. The
 * callbacks are read at tap time, so they can be assigned any time before a tap.
 */
package com.dortalor.pdf.reader.widget.dialog

import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralrono.adcallbacks.BaseDialogFragment
import com.dortalor.pdf.binding.BaseTitleDescBinding
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction

class NotSavedFileDialog : BaseDialogFragment<BaseTitleDescBinding>() {

    /**
     * Both may stay null, in which case the button just dismisses.
     */
    var onSave: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override val cancelable: Boolean
        get() = true

    /**
     * Inflates the dialog's view.
     */
    override fun onInflateView(inflater: LayoutInflater) =
        BaseTitleDescBinding.inflate(inflater)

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
                Pair("action_name", "dialog_not_saved_yet")
            )
        })
        binding.setUp()
    }

    private fun BaseTitleDescBinding.setUp() {
        btnCancel.setClickAction(true) { onCancel?.invoke(); dismiss() }
        btnSave.setClickAction(true) { onSave?.invoke(); dismiss() }
    }
}

/**
 * Not called by this class; its action_name, dialog_not_save, differs from the
 * dialog_not_saved_yet event the dialog sends itself.
 */
internal fun trackNotSaveDialog() {
    AnalyticsTracker.trackEvent("screen_active", true, Pair("action_type", "dialog"), Pair("action_name", "dialog_not_save"))
}
