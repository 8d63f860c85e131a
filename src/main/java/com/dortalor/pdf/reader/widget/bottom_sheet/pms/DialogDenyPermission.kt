/*
 * Bottom sheet that explains a storage permission request. Its action button runs the onRequestPms
 * callback and then dismisses, the close button only dismisses, and opening it logs a permission
 * popup analytics event. Title and description come from optional resource ids in the arguments
 * and otherwise keep the layout's own text.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.pms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dortalor.global.ui.clickWithDebounce
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.DialogWhyNeedPmsBinding
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class DialogDenyPermission : BaseBottomSheetDialog<DialogWhyNeedPmsBinding>(DialogWhyNeedPmsBinding::inflate) {
    var onRequestPms: (() -> Unit)? = null

    companion object {
        const val TITLE_RES = "TITLE_RES"
        const val DESC_RES = "DESC_RES"
        /**
         * Resource id 0 is never a valid resource, so it marks an unset text.
         */
        private const val NO_RES = 0

        /** Shows the sheet; its action button runs onRequestPms before dismissing. */
        fun show(fm: FragmentManager, onRequestPms: () -> Unit) {
            DialogDenyPermission().also { it.onRequestPms = onRequestPms }
                .show(fm, DialogDenyPermission::class.java.simpleName)
        }
    }

    /**
     * Reads 0 when there are no arguments or the key is absent, so a sheet opened through show(),
     * which sets no arguments, keeps the layout's texts.
     */
    private val titleRes by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(TITLE_RES) ?: NO_RES }
    private val descRes by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(DESC_RES) ?: NO_RES }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            actionBtn.clickWithDebounce(isHapticFeedback = true) {
                // With no callback set, the button just closes the sheet.
                onRequestPms?.invoke()
                dismiss()
            }
            btnClose.clickWithDebounce(isHapticFeedback = true) {
                dismiss()
            }

            if (titleRes != NO_RES) {
                title.setText(titleRes)
            }

            if (descRes != NO_RES) {
                desc.setText(descRes)
            }
        }

        // Logged each time the view is created, so a recreated sheet logs again.
        AnalyticsTracker.trackEvent(
            "permission",
            true,
            "from" to "tool_permission",
            "action_name" to "popup",
            "permission_name" to "storage"
        )
    }

    override fun isDraggable(): Boolean = false
    override fun isExpanded(): Boolean = false
}
