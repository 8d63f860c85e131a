/*
 * Keeps one loading dialog per fragment, creating it on the first showLoading and reusing it on
 * later calls, which update its message and cancelability. A lifecycle observer gets this manager
 * at construction.
 */
package com.dortalor.pdf.reader.base

import androidx.fragment.app.Fragment
import com.ralrono.adcallbacks.LoadingDialog
import com.ralrono.adcallbacks.LoadingDialogLifecycleObserver
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

@FragmentScoped
class LoadingDialogManager @Inject constructor(
    @JvmField val host: Fragment,
) {
    @JvmField var _loadingDialog: LoadingDialog? = null

    init {
        host.lifecycle.addObserver(LoadingDialogLifecycleObserver(this))
    }

    private var onDismiss: (() -> Unit)? = null

    /**
     * The dialog's dismiss callback reads this field when it fires, so a listener set after
     * showLoading still runs.
     */
    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun showLoading(title: String? = null, cancelable: Boolean = false) {
        (_loadingDialog ?: LoadingDialog(host.requireContext(), cancelable).also {
            _loadingDialog = it
        }).apply {
            setOnDismissListener {
                onDismiss?.invoke()
            }

            this.message = title
            this.setCancelable(cancelable)
        }.show()
    }

    fun hideLoading() {
        _loadingDialog?.dismiss()
    }
}
