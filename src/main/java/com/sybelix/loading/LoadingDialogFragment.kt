/*
 * Shows a full-screen, transparent, undimmed loading dialog under one fixed fragment tag, and
 * starts a coroutine job for this fragment once its view exists. show leaves the manager untouched
 * when the host activity is finishing or destroyed, or when a fragment already sits under that
 * tag. The dismissed flag records that the dialog has gone, whether it was closed through
 * dismissSafely or by the framework calling onDismiss.
 */
package com.sybelix.loading

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.view.LoadingDialogWork
import com.sybelix.coroutines.CoroutineLauncher
import com.sybelix.dispatchers.MainDispatcher
import com.sybelix.lifecycle.LifecycleScopes

class LoadingDialogFragment : DialogFragment() {
    /**
     * Set true before dismissal is attempted and again in onDismiss, so callers see the dialog as
     * closed even when a dismiss call throws.
     */
    var dismissed = false

    /**
     * If either call in the first block throws, one more attempt is made with
     * dismissAllowingStateLoss, and any failure there is swallowed by runCatching.
     */
    fun dismissSafely() {
        dismissed = true
        kotlin.runCatching {
            dismiss()
            dismissAllowingStateLoss()
        }.exceptionOrNull()?.let {
            kotlin.runCatching {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.dialog_ads_loading,
            container,
            false
        )
        // The no-op click listener and a touch listener that returns true consume touches on the
        // root view, so taps do not reach what lies behind the full-screen layout.
        inflate?.setOnClickListener {
            //do nothing
        }
        inflate?.setOnTouchListener { _, _ ->
            true
        }
        return inflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0, the transparent background and MATCH_PARENT on both axes leave the
        // screen behind fully visible while the window covers it.
        dialog?.window?.attributes?.apply {
            dimAmount = 0f
        }
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            val window = it.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            window?.attributes = dialog?.window?.attributes
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The work starts only after the view exists and runs in the scope LifecycleScopes gives for
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on the main dispatcher; mask 2 keeps the default start mode
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScopeOf(this), MainDispatcher.dispatcher, null, LoadingDialogWork(this, null), 2)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The caller's tag argument is ignored, so every instance is looked up under this one key.
        val loadingDialogTag = "SDKDialogLoading"
        val existingDialog = manager.findFragmentByTag(loadingDialogTag)
        // activity is null before this fragment is attached, and null != true passes both checks,
        // so a fresh instance can still be shown.
        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
            // A fragment found under the tag but not yet added also skips the calls below, because
            // existingDialog is not null.
            if (existingDialog != null && existingDialog.isAdded) {
                return
            }
            // Exceptions from the manager calls are printed instead of thrown, so show does not
            // crash the caller.
            runCatching {
                if (existingDialog == null) {
                    androidx.fragment.app.a(manager).apply {
                        c(0, this@LoadingDialogFragment, loadingDialogTag, 1)
                    }.f()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
