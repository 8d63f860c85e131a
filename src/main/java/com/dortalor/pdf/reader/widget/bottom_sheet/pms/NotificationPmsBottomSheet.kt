/*
 * Bottom sheet that asks for notification permission and hands its continue and reject taps to a
 * PermissionHandler, while the close button dismisses directly. Optional title and description
 * resource ids, set before the view is built, replace the layout's texts. Every dismissal clears
 * the shared isShowing flag and then runs onDismissCallback.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.pms

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dortalor.global.ui.clickWithDebounce
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetNotificationPmsBinding

class NotificationPmsBottomSheet :
    BaseBottomSheetDialog<BottomSheetNotificationPmsBinding>(BottomSheetNotificationPmsBinding::inflate) {

    companion object {
        /**
         * Shared by all instances; this class only clears it, on dismiss.
         */
        var isShowing = false
    }

    /**
     * Receives the continue and reject taps; it decides when the sheet closes.
     */
    interface PermissionHandler {
        fun onContinueClick(sheet: NotificationPmsBottomSheet)
        fun onRejectedClick(sheet: NotificationPmsBottomSheet)
    }

    var permissionHandler: PermissionHandler? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * -1 means unset; set these before the view is created, because they are read only in
     * onViewCreated.
     */
    var titleRes: Int = -1
    var descRes: Int = -1


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            if (titleRes != -1) {
                title.setText(titleRes)
            }

            if (descRes != -1) {
                desc.setText(descRes)
                // A custom description replaces the whole default block: its icon is removed, the
                // text is centered and the two extra lines are hidden.
                desc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                desc.textAlignment = View.TEXT_ALIGNMENT_CENTER
                desc1.isVisible = false
                desc2.isVisible = false
            }

            actionBtn.clickWithDebounce(isHapticFeedback = true,onClicked = {
                permissionHandler?.onContinueClick(this@NotificationPmsBottomSheet)
            })

            btnClose.clickWithDebounce(isHapticFeedback = true,onClicked = {
                dismiss()
            })
            cancelBtn.clickWithDebounce(isHapticFeedback = true,onClicked = {
                permissionHandler?.onRejectedClick(this@NotificationPmsBottomSheet)
            })
        }
    }
}
