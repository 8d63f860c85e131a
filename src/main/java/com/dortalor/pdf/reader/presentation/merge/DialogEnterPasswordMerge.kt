/*
 * Runs a dialog that asks for passwords of the locked files in a merge, one file at a time,
 * sharing the activity-scoped MergeViewModel with the host screens. Submit sends the typed
 * password for the first item in itemLockList that is still locked. The view model answers on
 * eventFlow: a failure shakes the field and shows the error layout, while a success clears the
 * field and hides that layout. Collecting mergeUiState keeps the message naming the file that the
 * next submit will check. When a success reports isComplete, onAllPasswordUnLock runs and the
 * dialog closes.
 */
package com.dortalor.pdf.reader.presentation.merge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.reader.databinding.DialogEnterPasswordMergeBinding
import com.app.merge.HiltFragmentBase
import com.app.merge.MergeResult
import com.app.merge.PasswordCheckFailure
import com.app.merge.PasswordCheckSuccess
import com.app.merge.SelectMergeUiState
import com.app.utils.shake
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogEnterPasswordMerge : HiltFragmentBase<DialogEnterPasswordMergeBinding>() {
    /**
     * Because this is scoped to the activity, the dialog reads and changes the same merge state
     * the host screens use.
     */
    private val viewModels: MergeViewModel by activityViewModels()
    /**
     * Set by the caller, and invoked just before dismissing once no locked file remains.
     */
    var onAllPasswordUnLock: (() -> Unit)? = null
    override val cancelable: Boolean
        get() = false
    override fun onInflateView(inflater: LayoutInflater): DialogEnterPasswordMergeBinding {
        return DialogEnterPasswordMergeBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle(
            this,
            {
                AnalyticsTracker.trackEvent(
                    "screen_active",
                    true,
                    "action_type" to "dialog",
                    "action_name" to "dialog_enter_password",
                )
            }
        )
        binding.btnCancel.setOnClickListener { dismiss() }
        collectInViewLifecycle(
            this,
            { viewModels.mergeUiState.collect { handleUiState(it) } },
            { viewModels.eventFlow.collect { handleEvent(it) } },
        )
        binding.btnSubmit.setClickAction(true) {
            onSubmitPasswordClick(it)
        }
    }

    private fun onSubmitPasswordClick(view: View) {
        // The first file in the merge list that is still locked
        val fileNeedEnterPassword =
            viewModels.mergeUiState.value.itemLockList.firstOrNull { it.isLocked }
        // A null result means every item in itemLockList is already unlocked.
        if (fileNeedEnterPassword == null) {
            onAllPasswordUnLock?.invoke()
            dismiss()
        }
        val password = binding.edtPassword.text.toString()
        viewModels.checkPasswordFile(fileNeedEnterPassword, password)
    }

    fun handleEvent(mergeEvent: MergeResult?) {
        when (mergeEvent) {
            is PasswordCheckFailure -> {
                binding.edtPassword.shake()
                if (binding.layoutError.isVisible.not()) {
                    binding.layoutError.isVisible = true
                }
            }

            is PasswordCheckSuccess -> {
                // The isComplete flag from the view model decides when the whole list counts as
                // unlocked and the caller is notified.
                if (mergeEvent.isComplete) {
                    onAllPasswordUnLock?.invoke()
                    dismiss()
                }
                binding.tvProtectedMessage.shake()
                binding.edtPassword.text?.clear()
                if (binding.layoutError.isGone.not()) {
                    binding.layoutError.isGone = true
                }
            }

            else -> {}
        }
    }

    fun handleUiState(mergeUiState: SelectMergeUiState) {
        // This uses the same lookup as the submit handler, so the message always names the file
        // the next password is checked against; if nothing is locked, null is passed as the name
        // argument.
        val fileNeedEnterPassword = mergeUiState.itemLockList.firstOrNull { it.isLocked }

        binding.tvProtectedMessage.text = getString(
            R.string.protected_document_message,
            fileNeedEnterPassword?.name
        )
    }

    companion object
}
