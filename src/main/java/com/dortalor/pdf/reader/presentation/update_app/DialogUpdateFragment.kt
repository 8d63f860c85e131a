/*
 * Shows an app-update dialog whose wording and closability follow the update config in the
 * activity-scoped MainViewModel. When the view is created, the first lambda passed to
 * launchOnLifecycle collects uiState. On each emission it copies any non-empty title and
 * description into the layout. When forceUpdate is set, it makes the dialog non-cancelable and
 * hides the close icon. The second lambda logs a screen_active analytics event. The update button
 * forwards to the host-supplied listener, and the close icon dismisses the dialog.
 */
package com.dortalor.pdf.reader.presentation.update_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.dortalor.global.ui.launchOnLifecycle
import com.dortalor.pdf.reader.databinding.DialogUpdateAppBinding
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.app.config.UiFlags
import com.dortalor.pdf.update.HiltBaseDialogFragment
import com.dortalor.pdf.update.UpdateCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DialogUpdateFragment :
    HiltBaseDialogFragment<DialogUpdateAppBinding>() {

    companion object

    @Inject
    lateinit var notificationPmsManager: UiFlags

    /**
     * Scoped to the host activity, so config changes made there reach this dialog on every
     * emission.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    @JvmField
    var listener: UpdateCallback? = null

    /**
     * Starts non-cancelable; the collector then sets isCancelable on each emission.
     */
    override val cancelable: Boolean = false

    override fun onInflateView(inflater: LayoutInflater): DialogUpdateAppBinding =
        DialogUpdateAppBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnLifecycle(
            {
                mainViewModel.uiState.collect { value ->
                    val isForceUpdate = value.updateAppConfig.forceUpdate
                    // With forceUpdate true, back press and outside taps no longer dismiss; a
                    // later emission with false makes it cancelable again.
                    isCancelable = !isForceUpdate
                    // Empty strings keep the layout's default text instead of blanking it.
                    if (value.updateAppConfig.description.isNotEmpty())
                        binding.description.text = value.updateAppConfig.description
                    if (value.updateAppConfig.title.isNotEmpty())
                        binding.title.text = value.updateAppConfig.title
                    binding.imvClose.let {
                        if (!isForceUpdate) {
                            // Visibility is written only when it actually changes.
                            if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                        } else if (it.visibility != View.GONE) {
                            it.visibility = View.GONE
                        }
                    }
                }
            },
            {
                AnalyticsTracker.trackEvent(
                    "screen_active",
                    true,
                    "action_type" to "dialog",
                    "action_name" to "dialog_update"
                )
            }
        )
        initAction()
    }

    private fun initAction() {
        binding.btnUpdate.setOnClickListener {
            // If no listener has been assigned, tapping update does nothing.
            listener?.notifyUpdate()
        }
        binding.imvClose.setOnClickListener {
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
