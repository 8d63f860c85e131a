/*
 * Bottom sheet that offers two ways to unlock a feature, a premium purchase or a rewarded ad. When
 * its view is created, it passes a "screen_active" event for "dialog_premium_or_reward" to
 * AnalyticsTracker through collectInViewLifecycle. Each button hands off to a callback that the
 * caller must set before the sheet is shown.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.premium_or_reward

import android.os.Bundle
import android.view.View
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.reader.databinding.BottomSheetPremiumOrRewardBinding
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker

class UnlockFeatureDialog :
    BaseBottomSheetDialog<BottomSheetPremiumOrRewardBinding>(BottomSheetPremiumOrRewardBinding::inflate) {

    /**
     * Both callbacks start as null, so a tap on a button whose callback is unset does nothing more
     * than the button's own dismiss, if it has one.
     */
    var onUnlockByPremium: (() -> Unit)? = null
    var onUnlockByReward: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectInViewLifecycle(
            {
                AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "dialog", "action_name" to "dialog_premium_or_reward",
                )
            },
        )

        // This button dismisses the sheet before it runs the reward callback.
        binding.btnWatchAd.setOnClickListener {
            dismiss()
            onUnlockByReward?.invoke()
        }

        // Unlike the ad button, this one does not dismiss, so the sheet stays open unless the
        // premium callback closes it.
        binding.tbnGoPremium.setOnClickListener {
            onUnlockByPremium?.invoke()
        }
    }
}
