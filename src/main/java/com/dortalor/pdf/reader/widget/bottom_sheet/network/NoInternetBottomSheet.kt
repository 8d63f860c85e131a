/*
 * Tells the user there is no connection in a bottom sheet. Whether the sheet can be cancelled
 * follows the remote config flag isRequireInternet, and the close button is hidden when it cannot
 * be cancelled. The action button hands control back to the caller through callback.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.network

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.app.remoteconfig2.InAppConfig
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetNoInternetBinding
import kotlinx.coroutines.launch

class NoInternetBottomSheet :
    BaseBottomSheetDialog<BottomSheetNoInternetBinding>(NoInternetBottomSheetInflater.instance) {

    /**
     * Invoked on each action button tap; while it is null, the tap does nothing.
     */
    var callback: (() -> Unit)? = null
    companion object {
        var isNetworkChecked: Boolean = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            isCancelable = !InAppConfig.INSTANCE.getRemoteConfig().isRequireInternet
        }

        if (isCancelable) {
            binding.btnClose.isVisible = true
        } else {
            binding.btnClose.isVisible = false
        }

        binding.btnClose.setClickAction(true) {
            // Rechecked at tap time, so a visible close button still cannot dismiss a sheet that
            // is no longer cancellable.
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        binding.actionBtn.setClickAction(true) {
            callback?.invoke()
        }
    }
}
