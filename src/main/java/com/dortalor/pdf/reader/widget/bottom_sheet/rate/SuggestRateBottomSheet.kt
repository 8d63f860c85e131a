/*
 * Shows a rating bottom sheet that logs a screen_active analytics event when its view is created
 * and wires its yes and no buttons to click listeners built around the sheet. Both show overloads
 * set a shared flag before delegating, so other code can check whether the sheet has been shown in
 * this process.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.rate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.app.rate.SuggestRateClickListener
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetRateBinding
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

class SuggestRateBottomSheet() : BaseBottomSheetDialog<BottomSheetRateBinding>({ inflater, container, attachToRoot ->
    BottomSheetRateBinding.inflate(inflater, container, attachToRoot)
}) {
    companion object {
        /**
         * Shared by every instance and only ever set to true in this class, so once either show
         * overload runs it stays true for the rest of the process.
         */
        var wasShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle({
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "dialog",
                "action_name" to "dialog_suggest_rate"
            )
        })
        // Both buttons get a SuggestRateClickListener bound to this sheet, differing only in the
        // integer argument, 0 for yes and 1 for no, and its invoke is passed as the click action.
        binding.btnYes.setClickAction(true, SuggestRateClickListener(this, 0)::invoke)
        binding.btnNo.setClickAction(true, SuggestRateClickListener(this, 1)::invoke)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set before delegating, so the flag is already true even if the base show throws.
        wasShown = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        wasShown = true
        return super.show(transaction, tag)
    }
}
