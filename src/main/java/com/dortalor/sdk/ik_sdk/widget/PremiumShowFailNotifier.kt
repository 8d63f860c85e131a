/*
 * Reports a show failure with the user-premium error code to the controller's listener, doing
 * nothing when no listener is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class PremiumShowFailNotifier(
    private val adManager: AdController
) {
    fun notifyPremium() {
        adManager.adListener?.onAdShowFail(
            IKAdError(IKSdkErrorCode.USER_PREMIUM)
        )
    }
}
